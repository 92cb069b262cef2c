// Stand-in for an ExoPlayer base renderer inside Google Mobile Ads (minified UF: ˣ = state, ˏ = track type,
// ˤ = current stream, ː = clock holder). Compile-level only: the methods track the state fields.
package com.google.android.gms.internal.ads;

public class UF {
    public int ˣ;
    public int ˏ;
    public QG ˤ;
    public iq ː = new iq();

    public void J() {
        ˣ = 2;
    }

    public void ʽ() {
        ˣ = 1;
    }

    public void ʾ() {
        ˣ = 0;
        ˤ = null;
    }

    public void ˌ(long time, long position) {
    }

    public void ˈ(u2ce[] formats, QG stream, long offsetUs, long positionUs, wG periodId) {
        ˤ = stream;
        ˣ = 1;
    }

    public boolean ˊ() {
        return true;
    }

    public boolean ˎ() {
        return false;
    }

    public boolean ˍ() {
        return false;
    }

    public void ʼ(int what, Object message) {
    }
}
