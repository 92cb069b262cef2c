// Stand-in for the User Messaging Platform (UMP) consent SDK's app-wide component holder
// (UserMessagingPlatform's internal singleton): consent information, form loader, background executor.
package messaging;

import android.content.Context;

public final class ConsentHost {
    private static ConsentHost instance;

    public final LazyRef consentInfo;
    public final LazyRef formLoader;
    public final BackgroundExecutor backgroundExecutor = new BackgroundExecutor();

    private ConsentHost(Context context) {
        LockedState state = new LockedState(this);
        consentInfo = new LazyRef(state);
        formLoader = new LazyRef(new ConsentFormLoader(context.getApplicationContext()));
    }

    public static synchronized ConsentHost from(Context context) {
        if (instance == null) {
            instance = new ConsentHost(context);
        }
        return instance;
    }
}
