// Stand-in for Firebase Remote Config's backoff metadata; compile only.
package fetch;

import java.util.Date;

public class BackoffInfo {
    public Date backoffEnd;
}
