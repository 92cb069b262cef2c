// Stand-in for Firebase Remote Config's realtime fetch handler (metadataStore answers for itself); compile only.
package fetch;

import java.util.concurrent.ScheduledExecutorService;

public class FetchScheduler {
    public FetchScheduler metadataStore;
    public Object clock;
    public Object idProvider;
    public ScheduledExecutorService executor;

    public boolean shouldFetch() { return false; }
    public BackoffInfo getBackoff() { return null; }
    public void scheduleRetry() { }
}
