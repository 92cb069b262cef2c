// Stand-in for a Google Mobile Ads ad response part (minified Gm); compile only.
package com.google.android.gms.internal.ads;

public final class Gm {
}
