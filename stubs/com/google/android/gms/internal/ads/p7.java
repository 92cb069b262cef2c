// Stand-in for Google Mobile Ads' flag registry (minified p7): the flags the code reads; ʺ(context) loads them once.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class p7 {
    /** initialize the SDK on a background thread */
    public static final k7 la = new k7("gads:init_on_bg_thread", Boolean.FALSE);
    /** load app-open ads on a background thread */
    public static final k7 ma = new k7("gads:app_open_bg_load", Boolean.FALSE);
    public static final k7 jc = new k7("gads:csi_ping", Boolean.FALSE);
    public static final k7 C1 = new k7("gads:measurement_flag", Boolean.FALSE);

    public static volatile Context context;

    public static void ʺ(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }
}
