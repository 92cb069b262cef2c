// Stand-in for Firebase's application lifecycle observer (activity callbacks of the application).
package lifecycle;

import android.app.Application;

public final class AppLifecycleObserver {
    public final Application application;

    public AppLifecycleObserver(Application application) {
        this.application = application;
    }
}
