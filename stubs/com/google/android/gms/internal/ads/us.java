// Stand-in for Google Mobile Ads' internal ad session (minified us): ʺ() ends it.
package com.google.android.gms.internal.ads;

public final class us {
    public final String id;
    public boolean finished;

    public us(String id) {
        this.id = id;
    }

    public void ʺ() {
        finished = true;
    }
}
