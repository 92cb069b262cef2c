/*
 * Proxy that sends onAppEvent across a binder: it writes the name and then the data into the
 * parcel from T0, and hands that parcel with 1 to Y2.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.n5;

public final class AppEventListenerProxy extends n5 implements AppEventListener {
    public AppEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAppEventListener", 0);
    }

    @Override
    public final void onAppEvent(String name, String data) {
        Parcel parcel = T0();
        parcel.writeString(name);
        parcel.writeString(data);
        Y2(parcel, 1);
    }
}
