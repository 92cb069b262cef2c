// Stand-in for FirebaseApp.initializeApp / the Firebase init provider: sets up the component registry.
package startup;

import android.content.Context;
import android.util.Log;

import locator.ServiceLocator;

public final class Bootstrapper {
    public static void init(Context context) {
        ServiceLocator.init(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        // Logs success unconditionally, whereas Firebase's init provider logs failure when no app
        // is initialized.
        Log.i("FirebaseInitProvider", "FirebaseApp initialization successful");
    }
}
