// Stand-in for the Google Mobile Ads CSI ping runnable (minified ql); compile only.
package com.google.android.gms.internal.ads;

public final class ql implements Runnable {
    public ql(pl manager, String encoded, int kind) { }

    public void run() { }
}
