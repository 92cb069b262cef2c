// Stand-in for Firebase's application lifecycle observer (activity callbacks of the application).
package lifecycle;

import android.app.Application;

public final class AppLifecycleObserver {
    public AppLifecycleObserver(Application application) {
    }
}
