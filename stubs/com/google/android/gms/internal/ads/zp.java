// Stand-in for Google Mobile Ads' internal JS message listener holder (minified zp): ˏ is its session service.
package com.google.android.gms.internal.ads;

public final class zp {
    public Object ˏ;
}
