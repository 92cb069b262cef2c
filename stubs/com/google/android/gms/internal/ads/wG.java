// Stand-in for an ExoPlayer media period id inside Google Mobile Ads (minified wG). Compile-level only.
package com.google.android.gms.internal.ads;

public class wG {
}
