// Stand-in for the Google Analytics result receiver (minified r_2); compile only.
package com.google.android.gms.internal.measurement;

public final class r_2 {
    public static Object T0(Object value, Class type) { return type.isInstance(value) ? value : null; }

    public Object r(long timeoutMs) { return null; }
}
