// Stand-in for AndroidX webkit's peer-creating callable (merged-kind lambda class): builds a PeerHolder for the proxy.
package peer;

import app.adapter.PeerHolder;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class PeerCallback implements Callable<Object> {
    public final JsReplyProxyBoundaryInterface proxy;

    public PeerCallback(JsReplyProxyBoundaryInterface proxy, int kind) {
        this.proxy = proxy;
    }

    @Override
    public Object call() {
        return new PeerHolder(proxy);
    }
}
