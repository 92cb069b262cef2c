// Stand-in for Play Core's in-app review service client: it connects only when the Play Store app is installed; on a
// device without it (the default here) there is no connection and a review request fails with error -1.
package app.review;

import android.content.Context;
import android.content.pm.PackageManager;

import app.binder.ServiceConnector;
import app.logging.MessageWrapper;

public final class ReviewClient {
    public static final MessageWrapper LOGGER = new MessageWrapper("ReviewService");

    public final String packageName;
    public final ServiceConnector connection;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
        this.connection = storeInstalled(context) ? new ServiceConnector() : null;
    }

    private static boolean storeInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
