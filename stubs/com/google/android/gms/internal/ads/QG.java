// Stand-in for an ExoPlayer sample stream inside Google Mobile Ads (minified QG). Compile-level only.
package com.google.android.gms.internal.ads;

public class QG {
}
