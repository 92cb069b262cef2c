// Stand-in for Google Mobile Ads' thread pools (adsupport.ThreadPools).
package adsupport;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final Executor BACKGROUND = Executors.newSingleThreadExecutor();
    public static final Executor SHARED = Executors.newCachedThreadPool();
}
