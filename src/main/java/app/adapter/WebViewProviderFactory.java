/*
 * Abstracts the WebView boundary provider: one per WebView, plus supported feature names and
 * static boundary calls.
 */
package app.adapter;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] getFeatureNames();

    StaticsBoundaryInterface getStatics();
}
