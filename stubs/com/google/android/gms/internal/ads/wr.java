// Stand-in for a Google Mobile Ads future holder (minified wr); compile only.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public final class wr {
    public Future ː;
}
