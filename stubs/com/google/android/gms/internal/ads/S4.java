// Stand-in for Google Mobile Ads' internal S4 (minified; built by LevelPlayActivity's constructor). Compile-level only.
package com.google.android.gms.internal.ads;

public final class S4 {
    public S4(int kind, Object owner, boolean flag) {
    }
}
