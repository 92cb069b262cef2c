// Stand-in for a Google Mobile Ads flag holder (minified L7); compile only.
package com.google.android.gms.internal.ads;

public final class L7 {
    public static final L7 ʻ = new L7();

    public Object ː() { return Boolean.FALSE; }
}
