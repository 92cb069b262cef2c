// Stand-in for the Google Mobile Ads content prefetcher; compile only.
package prefetch;

import com.google.android.gms.internal.ads.E5;

public class ContentPrefetcher {
    public boolean enabled;
    public final Object lock = new Object();
    public E5 fetcher;

    public boolean isLoaded() { return false; }
    public boolean isCurrent() { return false; }
}
