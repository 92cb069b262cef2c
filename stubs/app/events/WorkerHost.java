// Stand-in for the Google Analytics (measurement) internal worker-thread scheduler (worker() answers for itself); compile only.
package app.events;

public class WorkerHost {
    public WorkerHost worker() { return this; }
    public void runOnWorker(Runnable task) { }
    public void checkOnWorkerThread() { }
}
