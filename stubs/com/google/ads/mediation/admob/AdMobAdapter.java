// Stand-in for Google Mobile Ads' AdMobAdapter (its class name keys the AdMob network extras bundle).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
