// Stand-in for Google Mobile Ads' client-side flags (minified Q7): background init (ʺ), shared-pool init (ʻ),
// background app-open load (ʽ); all off by default.
package com.google.android.gms.internal.ads;

public final class Q7 {
    public static final k7 ʺ = new k7("gads:init_bg_executor", Boolean.FALSE);
    public static final k7 ʻ = new k7("gads:init_shared_executor", Boolean.FALSE);
    public static final k7 ʽ = new k7("gads:app_open_bg_executor", Boolean.FALSE);
}
