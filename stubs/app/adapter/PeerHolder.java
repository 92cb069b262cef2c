// Stand-in for AndroidX webkit's JavaScriptReplyProxyImpl: the peer object kept for one reply proxy.
package app.adapter;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class PeerHolder {
    public final JsReplyProxyBoundaryInterface proxy;

    public PeerHolder(JsReplyProxyBoundaryInterface proxy) {
        this.proxy = proxy;
    }
}
