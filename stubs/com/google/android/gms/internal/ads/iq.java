// Stand-in for an ExoPlayer renderer's media clock holder inside Google Mobile Ads (minified iq). Compile-level only.
package com.google.android.gms.internal.ads;

public class iq {
    public Object ː;
    public Object ˏ;
}
