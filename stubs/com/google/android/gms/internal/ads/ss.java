// Stand-in for the Google Mobile Ads error parcel factory (minified ss); compile only.
package com.google.android.gms.internal.ads;

public final class ss {
    public static Object l(int code, Object message, Object domain) {
        return null;
    }
}
