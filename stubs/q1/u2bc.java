// Stand-in for Google Mobile Ads' thread pools (minified q1.u2bc): ʻ is the background executor.
package q1;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class u2bc {
    public static final Executor ʻ = Executors.newSingleThreadExecutor();
}
