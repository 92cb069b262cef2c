// Stand-in for an ExoPlayer media period holder inside Google Mobile Ads (minified wE: ʼ = its sample streams). Compile-level only.
package com.google.android.gms.internal.ads;

public class wE {
    public QG[] ʼ = new QG[0];
}
