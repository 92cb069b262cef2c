// Stand-in for a Google Mobile Ads flag holder (minified L7): ʻ = content prefetch, off by default.
package com.google.android.gms.internal.ads;

public final class L7 {
    public static final k7 ʻ = new k7("gads:content_prefetch", Boolean.FALSE);
}
