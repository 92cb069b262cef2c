// Stand-in for a Google Analytics (measurement) internal background runnable (built with a kind); compile only.
package app.events;

public class BackgroundTask implements Runnable {
    public Object target;

    public BackgroundTask(int kind) { }

    public void run() { }
}
