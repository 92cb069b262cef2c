// Stand-in for the OMID native bridge base (minified Ms); compile only.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public abstract class Ms {
    public Object ʻ;

    public WebView ʺ() {
        return null;
    }
}
