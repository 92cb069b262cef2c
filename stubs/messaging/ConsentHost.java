// Stand-in for the User Messaging Platform (UMP) consent SDK's app-wide component holder
// (UserMessagingPlatform's internal singleton): consent information, form loader, background executor.
package messaging;

import android.content.Context;

public final class ConsentHost {
    private static ConsentHost instance;

    public final Context app;
    public final LazyRef consentInfo;
    public final LazyRef formLoader;
    public final BackgroundExecutor backgroundExecutor = new BackgroundExecutor();

    private ConsentHost(Context app) {
        this.app = app;
        consentInfo = new LazyRef(new LockedState(this));
        formLoader = new LazyRef(new ConsentFormLoader(app));
    }

    /** The holder of the context's application (a new application starts with no consent answer). */
    public static synchronized ConsentHost from(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.app != app) {
            instance = new ConsentHost(app);
        }
        return instance;
    }
}
