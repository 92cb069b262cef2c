// Stand-in for Google Mobile Ads' internal ad-load receiver (minified GC). Compile-level only.
package com.google.android.gms.internal.ads;

public class GC {
    public void N0(Cx error) {
    }
}
