// Stand-in for the OMID weak view reference (minified Xs); compile only.
package com.google.android.gms.internal.ads;

public final class Xs {
    public Xs(Object view) {
    }
}
