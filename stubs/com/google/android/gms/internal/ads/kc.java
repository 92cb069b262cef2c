// Stand-in for a Google Mobile Ads ad config part (minified kc); compile only.
package com.google.android.gms.internal.ads;

public final class kc {
}
