// Stand-in for a Google Mobile Ads internal native ad options type (minified sc); compile only.
package com.google.android.gms.internal.ads;

public interface sc {
}
