// Stand-in for the Google Analytics measurement parcel helper (minified g_2); compile only.
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class g_2 {
    public static ClassLoader ʺ;

    public static void ʼ(Parcel p, Object value) { }
    public static Object ʺ(Parcel p, Parcelable.Creator creator) { return null; }
}
