// Stand-in for a Google Analytics measurement client call (minified N); compile only.
package com.google.android.gms.internal.measurement;

public final class N {
    public N(G_2 client, r_2 result, int kind) { }
}
