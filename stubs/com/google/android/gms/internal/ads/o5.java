// Stand-in for a Google Mobile Ads binder stub base (minified o5); compile only.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class o5 extends Binder implements IInterface {
    public o5(String descriptor) { }

    public IBinder asBinder() { return this; }
    public abstract boolean y3(int code, Parcel data, Parcel reply);
}
