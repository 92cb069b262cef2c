// Stand-in for the measurement session tracker (minified S0_2); compile only.
package com.google.android.gms.internal.ads;

public final class S0_2 {
    public Object ː;

    public void ʺ(long timeMs, boolean a, boolean b) { }
}
