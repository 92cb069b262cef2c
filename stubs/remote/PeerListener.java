// Stand-in for a Play services internal remote-call interface: sends one request to the remote peer.
package remote;

import android.os.RemoteException;

import api.ApiRequest;
import tasks.TaskCompletionSource;

public interface PeerListener {
    void transact(ApiRequest request, TaskCompletionSource completion) throws RemoteException;
}
