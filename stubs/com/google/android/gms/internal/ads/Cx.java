// Stand-in for Google Mobile Ads' internal ad error (minified Cx). Compile-level only.
package com.google.android.gms.internal.ads;

public class Cx {
    public Cx(String message, int code) {
    }
}
