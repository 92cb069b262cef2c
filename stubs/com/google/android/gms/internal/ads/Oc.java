// Stand-in for a Google Mobile Ads internal server-side verification options type (minified Oc); compile only.
package com.google.android.gms.internal.ads;

public interface Oc {
}
