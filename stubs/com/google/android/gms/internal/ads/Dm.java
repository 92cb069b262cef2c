// Stand-in for a Google Mobile Ads assembled ad response (minified Dm); compile only.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class Dm {
    public Dm(Gm response, JSONObject json, kc config) { }
}
