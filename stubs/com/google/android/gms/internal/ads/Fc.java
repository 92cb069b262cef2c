// Stand-in for a Google Mobile Ads internal full-screen callback type (minified Fc); compile only.
package com.google.android.gms.internal.ads;

public interface Fc {
}
