// Stand-in for Firebase datatransport's TransportRegistrar: the transport factories (compile-only placeholders).
package com.google.firebase.datatransport;

import ads.client.SessionService;

public final class TransportRegistrar {
    public static Object ʺ(SessionService container) {
        return new Object();
    }

    public static Object ʻ(SessionService container) {
        return new Object();
    }

    public static Object ʼ(SessionService container) {
        return new Object();
    }
}
