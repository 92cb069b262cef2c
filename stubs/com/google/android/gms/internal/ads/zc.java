// Stand-in for a Google Mobile Ads internal reward item type (minified zc); compile only.
package com.google.android.gms.internal.ads;

public interface zc {
}
