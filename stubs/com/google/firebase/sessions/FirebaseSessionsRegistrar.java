// Stand-in for FirebaseSessionsRegistrar: the sessions component (compile-only placeholder).
package com.google.firebase.sessions;

import ads.client.SessionService;

public final class FirebaseSessionsRegistrar {
    public static Object ʿ(SessionService container) {
        return new Object();
    }
}
