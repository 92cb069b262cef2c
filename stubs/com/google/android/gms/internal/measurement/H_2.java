// Stand-in for a Google Analytics measurement client call (minified H_2); compile only.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class H_2 {
    public H_2(G_2 client, Bundle bundle, int kind) { }
}
