// Stand-in for a Google Mobile Ads internal rewarded callback type (minified Kc); compile only.
package com.google.android.gms.internal.ads;

public interface Kc {
}
