// Stand-in for Google Mobile Ads' internal ad error (minified Cx: message and code). Compile-level only.
package com.google.android.gms.internal.ads;

public class Cx {
    public final String message;
    public final int code;

    public Cx(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
