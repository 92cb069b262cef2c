// Stand-in for Google Mobile Ads' internal retry settings (minified wF: lock A, retry count C). Compile-level only.
package com.google.android.gms.internal.ads;

public final class wF {
    public static final Object A = new Object();
    public static int C;
}
