// Stand-in for Play services' GmsClient as an API request target: getStub() is its service proxy.
package client;

import api.ApiRequest;

public abstract class ClientAdapter extends ApiRequest {
    public abstract Object getStub();
}
