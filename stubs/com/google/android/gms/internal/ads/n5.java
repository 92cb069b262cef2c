// Stand-in for Play services' internal binder proxy base (minified n5): descriptor ː and remote binder ˏ.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class n5 implements IInterface {
    public String ː;
    public IBinder ˏ;

    public n5() {
    }

    public n5(IBinder binder, String descriptor, int kind) {
        ˏ = binder;
        ː = descriptor;
    }

    // Binder calls of the ads proxies (T0/D2/Y2) and the measurement proxy (m/m1/G1); compile only.
    public IBinder asBinder() { return ˏ; }
    public Parcel T0() { return Parcel.obtain(); }
    public Parcel D2(Parcel data, int code) { return Parcel.obtain(); }
    public void Y2(Parcel data, int code) { }
    public Parcel m() { return T0(); }
    public Parcel m1(Parcel data, int code) { return D2(data, code); }
    public void G1(Parcel data, int code) { Y2(data, code); }
}
