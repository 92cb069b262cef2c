/*
 * Client proxy that requests a new ad manager binder from a remote creator interface. newAdManager
 * fills the parcel from T0 in a fixed order: context, adSize, the unit id, settings, a constant
 * int, then the caller's version. It hands the parcel and 2 to D2, then reads one strong binder
 * from the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.n5;
import com.google.android.gms.internal.ads.p5;
import com.google.android.gms.internal.ads.ya;

import dynamic.ObjectHandle;

public final class AdManagerCreatorProxy extends n5 {
    public AdManagerCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdManagerCreator", 0);
    }

    public final IBinder newAdManager(ObjectHandle context, AdSizeParcel adSize, String adUnitId, ya settings, int clientJarVersion) {
        Parcel data = T0();
        p5.ʾ(data, context);
        p5.ʼ(data, adSize);
        data.writeString(adUnitId);
        p5.ʾ(data, settings);
        data.writeInt(244410000);
        data.writeInt(clientJarVersion);
        Parcel reply = D2(data, 2);
        IBinder result = reply.readStrongBinder();
        // The reply is recycled only after the binder has been read from it, so the returned
        // binder does not depend on the parcel.
        reply.recycle();
        return result;
    }
}
