// Stand-in for the Google Mobile Ads CSI parameter manager (minified pl); compile only.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class pl {
    public pl ʿ;
    public boolean ʾ;
    public Executor ʼ;

    public void ʻ(ConcurrentHashMap params, boolean flag) { }
    public String ʺ(Map params) { return ""; }
}
