// Stand-in for Play services' BaseGmsClient (constructor order as the measurement client calls it); compile only.
package common;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class BaseServiceClient {
    public BaseServiceClient(int serviceId, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener, Context context, Looper looper) { }

    public abstract String getServiceDescriptor();
    public abstract String getStartAction();
    public abstract IInterface createServiceInterface(IBinder binder);
    public abstract int getMinApkVersion();
}
