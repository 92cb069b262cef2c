// Stand-in for Play Games Services v2's activity tracker: remembers the current activity and keeps the SDK set up for
// its application.
package ads;

import android.app.Activity;
import java.lang.ref.WeakReference;

public final class ActivityRegistry {
    public static final ActivityRegistry INSTANCE = new ActivityRegistry();
    private WeakReference<Activity> current = new WeakReference<>(null);

    public void register(Activity activity) {
        current = new WeakReference<>(activity);
        if (h2.u2cb.ʼ) {
            h2.u2cb.ʽ(activity);
        }
    }

    public Activity getCurrent() {
        return current.get();
    }
}
