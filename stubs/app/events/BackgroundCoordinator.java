// Stand-in for a Google Analytics (measurement) internal background coordinator; compile only.
package app.events;

public class BackgroundCoordinator {
    public Object service;

    public void checkOnWorkerThread() { }
    public void checkInitialized() { }
}
