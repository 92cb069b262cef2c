// Stand-in for Play Games Services v2's activity tracker: keeps the SDK set up for the application of each activity
// registered with it.
package ads;

import android.app.Activity;

public final class ActivityRegistry {
    public static final ActivityRegistry INSTANCE = new ActivityRegistry();

    public void register(Activity activity) {
        if (h2.u2cb.ʼ) {
            h2.u2cb.ʽ(activity);
        }
    }
}
