// Stand-in for the AndroidX WebView boundary interface WebMessagePortBoundaryInterface.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessagePortBoundaryInterface {
    void postMessage(InvocationHandler message);

    void close();
}
