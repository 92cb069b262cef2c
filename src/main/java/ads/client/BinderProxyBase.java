/*
 * Does the same pass-through as BinderProxy, but also declares IInterface, so it can be used
 * wherever that type is expected.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.n5;

public final class BinderProxyBase extends n5 implements IInterface {
    public BinderProxyBase(IBinder binder, String interfaceDescriptor, int version) {
        super(binder, interfaceDescriptor, version);
    }
}
