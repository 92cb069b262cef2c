// Stand-in for a Google Mobile Ads CSI reporter (minified ml); compile only.
package com.google.android.gms.internal.ads;

public final class ml {
    public pl ʺ;
}
