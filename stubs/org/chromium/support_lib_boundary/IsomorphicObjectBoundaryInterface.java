// Stand-in for the AndroidX WebView boundary interface IsomorphicObjectBoundaryInterface.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> peerCreator);
}
