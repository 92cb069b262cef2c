// Stand-in for Google Mobile Ads' adapter creator (minified wa); the settings manager only keeps it.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class wa implements ya {
    @Override
    public IBinder asBinder() {
        return null;
    }
}
