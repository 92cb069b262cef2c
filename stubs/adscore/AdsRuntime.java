// Stand-in for the Google Mobile Ads runtime singleton (its timing holder); compile only.
package adscore;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public Object timing;
}
