// Stand-in for a Google Mobile Ads internal correlator type (minified S5); compile only.
package com.google.android.gms.internal.ads;

public interface S5 {
}
