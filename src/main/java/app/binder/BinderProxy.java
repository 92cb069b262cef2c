/*
 * Wraps an IBinder so it can serve as a BinderInterface; asBinder returns that same binder
 * unchanged.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy implements BinderInterface, IInterface {

    public final IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
