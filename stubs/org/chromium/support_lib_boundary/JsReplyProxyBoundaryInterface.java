// Stand-in for the AndroidX WebView boundary interface JsReplyProxyBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
