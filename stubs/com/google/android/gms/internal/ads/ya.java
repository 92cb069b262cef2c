// Stand-in for a Google Mobile Ads adapter-creator binder interface (minified ya); compile only.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface ya extends IInterface {
}
