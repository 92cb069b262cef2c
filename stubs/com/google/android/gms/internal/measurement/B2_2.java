// Stand-in for a Google Analytics measurement flag check (minified B2_2); compile only.
package com.google.android.gms.internal.measurement;

public final class B2_2 {
    public static boolean ʺ() { return false; }
}
