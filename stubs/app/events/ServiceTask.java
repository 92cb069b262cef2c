// Stand-in for a Google Analytics (measurement) internal remote service call (built with a kind); compile only.
package app.events;

public class ServiceTask implements Runnable {
    public ServiceTask(RemoteServiceClient client, UploadRequest request, int kind) { }

    public void run() { }
}
