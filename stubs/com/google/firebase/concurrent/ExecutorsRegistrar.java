// Stand-in for Firebase's ExecutorsRegistrar: lazily created background, lite and blocking scheduled executors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import components.LazyValue;

public final class ExecutorsRegistrar {
    public static final LazyValue ʺ = new LazyValue(() -> Executors.newScheduledThreadPool(2));
    public static final LazyValue ʼ = new LazyValue(() -> Executors.newScheduledThreadPool(1));
    public static final LazyValue ʻ = new LazyValue(() -> Executors.newScheduledThreadPool(4));
}
