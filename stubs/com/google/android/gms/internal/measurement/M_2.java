// Stand-in for a Google Analytics measurement client call (minified M_2); compile only.
package com.google.android.gms.internal.measurement;

public final class M_2 {
    public M_2(G_2 client, String adUnit, int kind) { }
}
