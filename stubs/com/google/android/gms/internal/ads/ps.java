// Stand-in for Google Mobile Ads' internal logging/precondition helper (minified ps).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ps {
    /** Precondition check: throws IllegalStateException when the condition is false. */
    public static void B(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void ˏ(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
