// Stand-in for Google Mobile Ads' internal digestible data source (minified U2_2). Compile-level only.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.security.MessageDigest;

public interface U2_2 {
    long ʺ_2();

    void ʻ(MessageDigest[] digests, long offset, int length) throws IOException;
}
