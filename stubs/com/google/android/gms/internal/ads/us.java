// Stand-in for Google Mobile Ads' internal ad session (minified us; ʺ() ends it). Compile-level only.
package com.google.android.gms.internal.ads;

public final class us {
    public us(String id) {
    }

    public void ʺ() {
    }
}
