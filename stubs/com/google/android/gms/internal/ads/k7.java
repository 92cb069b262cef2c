// Stand-in for a Google Mobile Ads flag (minified k7): a named flag with its default value; ː() reads it.
package com.google.android.gms.internal.ads;

public final class k7 {
    public final Object defaultValue;

    public k7(String name, Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object ː() {
        return client.ClientFlags.INSTANCE.flags.get(this);
    }
}
