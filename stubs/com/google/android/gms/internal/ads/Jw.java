// Stand-in for Google Mobile Ads' internal result/error callback (minified Jw). Compile-level only.
package com.google.android.gms.internal.ads;

public interface Jw {
    void onResult(Object result);

    void onError(Throwable error);
}
