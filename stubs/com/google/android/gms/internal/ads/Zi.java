// Stand-in for Google Mobile Ads' internal ad-response receiver (minified Zi). Compile-level only.
package com.google.android.gms.internal.ads;

public class Zi extends GC {
    public void P0(response.AdResponse response) {
    }
}
