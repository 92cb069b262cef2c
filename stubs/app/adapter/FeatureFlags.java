// Stand-in for AndroidX webkit's WebViewFeatureInternal: a feature is on only when the WebView provider lists it (none here).
package app.adapter;

import java.util.Collections;
import java.util.Set;

public final class FeatureFlags {
    public static final FeatureFlags BINARY_PAYLOADS = new FeatureFlags("WEB_MESSAGE_ARRAY_BUFFER");
    /** Features the installed WebView provider reports; no support-library provider is present. */
    static final Set<String> PROVIDER_FEATURES = Collections.emptySet();
    public final String name;

    FeatureFlags(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        // This is always false here because the set is empty, while AndroidX webkit asks the
        // installed WebView.
        return PROVIDER_FEATURES.contains(name);
    }
}
