// Stand-in for the Google Analytics (measurement) internal remote service client (it also answers for its service info); compile only.
package app.events;

public class RemoteServiceClient {
    public boolean hasRemoteService() { return false; }
    public RemoteServiceClient getServiceInfo() { return this; }
    public int getVersion() { return 0; }
    public UploadRequest buildRequest(boolean background) { return null; }
    public void post(Runnable task) { }
}
