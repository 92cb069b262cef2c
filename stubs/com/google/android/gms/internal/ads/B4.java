// Stand-in for the Google Mobile Ads click-processing exception (minified B4); compile only.
package com.google.android.gms.internal.ads;

public final class B4 extends Exception {
}
