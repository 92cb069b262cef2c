// Stand-in for the AndroidX WebView boundary interface WebMessagePortBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
