// Stand-in for the AndroidX WebView boundary interface StaticsBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
