// Stand-in for FirebaseInstallationsRegistrar: the installations component (compile-only placeholder).
package com.google.firebase.installations;

import ads.client.SessionService;

public final class FirebaseInstallationsRegistrar {
    public static Object ʺ(SessionService container) {
        return new Object();
    }
}
