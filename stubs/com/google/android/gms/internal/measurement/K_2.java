// Stand-in for a Google Analytics measurement client call (minified K_2); compile only.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class K_2 {
    public K_2(G_2 client, String origin, String name, Bundle params, int kind) { }
}
