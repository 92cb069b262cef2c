// Stand-in for a Google Mobile Ads parcel helper (minified p5); compile only.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class p5 {
    public static ClassLoader ʺ;

    public static Object ʺ(Parcel p, Parcelable.Creator creator) { return null; }
    public static void ʻ(Parcel p) { }
    public static void ʼ(Parcel p, Parcelable value) { }
    public static void ʾ(Parcel p, IInterface value) { }
}
