/*
 * Adapts BaseServiceClient to a remote measurement service by supplying its interface descriptor,
 * start action and minimum APK version. It also turns the binder received on connection into a
 * service interface. The constructor forwards all its arguments unchanged.
 */
package app.events;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import common.BaseServiceClient;
import common.ConnectionCallbacks;
import common.ConnectionFailedListener;

public final class MeasurementServiceClient extends BaseServiceClient {
    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.measurement.START";
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields no interface.
        if (binder == null)
            return null;
        // When the binder lives in this process and implements IMeasurementService, the local
        // object is used directly. Otherwise calls go through a proxy wrapping the binder.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (iInterface instanceof IMeasurementService)
            return (IMeasurementService) iInterface;
        return new MeasurementServiceProxy(binder);
    }


    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    public MeasurementServiceClient(int serviceId, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener failedListener, Context ctx, Looper looper) {
        super(serviceId, connectionCallbacks, failedListener, ctx, looper);
    }
}
