// Stand-in for a Google Mobile Ads ad response (minified jc); compile only.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class jc {
    public Bundle d;
}
