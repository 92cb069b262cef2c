// Stand-in for an ExoPlayer format inside Google Mobile Ads (minified u2ce). Compile-level only.
package com.google.android.gms.internal.ads;

public class u2ce {
}
