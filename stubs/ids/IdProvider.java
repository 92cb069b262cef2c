// Stand-in for Firebase Installations' id and token source; compile only.
package ids;

import tasks.Task;

public interface IdProvider {
    Task getId();
    Task getToken();
}
