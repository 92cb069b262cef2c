// Stand-in for a Google Mobile Ads internal native ad type (minified r8); compile only.
package com.google.android.gms.internal.ads;

public interface r8 {
}
