// Stand-in for a Google Mobile Ads internal video options type (minified w7); compile only.
package com.google.android.gms.internal.ads;

public interface w7 {
}
