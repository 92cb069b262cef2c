// Stand-in for the Google Analytics measurement client (minified G_2); compile only.
package com.google.android.gms.internal.measurement;

import java.util.List;
import java.util.Map;

public final class G_2 {
    public void ʿ(Object call) { }
    public long ʻ() { return 0; }
    public int ʺ(String origin) { return 0; }
    public List ʽ(String origin, String name) { return null; }
    public Map ʾ(String origin, String name, boolean includeInternal) { return null; }
}
