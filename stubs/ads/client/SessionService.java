// Stand-in for Google Mobile Ads' JavaScriptSessionService (open sessions by id), also used as Firebase's component container.
package ads.client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import com.google.android.gms.internal.ads.us;

public class SessionService {
    public final HashMap<String, us> sessions = new HashMap<>();

    /** Opens a session for the id unless one is already open. */
    public static void startSession(SessionService service, String adSessionId) {
        if (!service.sessions.containsKey(adSessionId)) {
            service.sessions.put(adSessionId, new us(adSessionId));
        }
    }

    /** The registered components of a type; none are registered here. */
    public <T> Set<T> setOf(Class<T> type) {
        return new HashSet<>();
    }
}
