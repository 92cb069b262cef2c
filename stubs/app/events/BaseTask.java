// Stand-in for a Google Analytics (measurement) internal network task base; compile only.
package app.events;

public abstract class BaseTask {
    public BaseTask(ConsentStore store) { }

    public abstract boolean isRetryable();
}
