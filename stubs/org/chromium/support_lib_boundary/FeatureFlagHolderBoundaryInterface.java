// Stand-in for the AndroidX WebView boundary interface FeatureFlagHolderBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface FeatureFlagHolderBoundaryInterface {
    String[] getSupportedFeatures();
}
