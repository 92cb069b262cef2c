// Stand-in for the Google Analytics (measurement) internal network result callback; compile only.
package app.events;

import java.io.IOException;
import java.util.Map;

public interface NetworkCallback {
    void onResponse(String url, int status, IOException error, byte[] body, Map headers);
}
