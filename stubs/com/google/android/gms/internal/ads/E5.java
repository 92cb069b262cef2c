// Stand-in for the Google Mobile Ads content fetcher (minified E5); compile only.
package com.google.android.gms.internal.ads;

public final class E5 {
    public void ʻ() { }
}
