// Stand-in for a Google Analytics measurement client call (minified J_2); compile only.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class J_2 {
    public J_2(G_2 client, String origin, String name, Bundle params, boolean flag, int kind) { }
}
