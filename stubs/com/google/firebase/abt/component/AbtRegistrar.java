// Stand-in for Firebase A/B Testing's registrar: builds its (empty) component from the container.
package com.google.firebase.abt.component;

import ads.client.SessionService;

public final class AbtRegistrar {
    public static Object ʺ(SessionService container) {
        return new Object();
    }
}
