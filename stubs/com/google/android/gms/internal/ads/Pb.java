// Stand-in for a Google Mobile Ads CSI parameter holder (minified Pb); compile only.
package com.google.android.gms.internal.ads;

public final class Pb {
    public Object ː;
    public Object ˏ;
}
