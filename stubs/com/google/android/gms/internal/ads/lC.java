// Stand-in for Google Mobile Ads / measurement static helpers (minified lC): ˁ joins a message and a value.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import app.events.ConsentStore;
import app.events.RemoteServiceClient;

public final class lC {
    public static String ˁ(int value, String message) { return message + value; }

    public static RemoteServiceClient ˉ(ConsentStore store) { return null; }

    public static void ˊ(Object timing, Bundle bundle, String label) { }
}
