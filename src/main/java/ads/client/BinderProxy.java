/*
 * Concrete n5 subclass that passes its binder, interface descriptor and version straight to the
 * superclass.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.n5;

public final class BinderProxy extends n5 {
    public BinderProxy(IBinder binder, String interfaceDescriptor, int version) {
        super(binder, interfaceDescriptor, version);
    }
}
