// Stand-in for the Google Mobile Ads CSI parameter logger; compile only.
package adsparams;

public final class ParamLogger {
    public static void log(String params) { }
}
