// Stand-in for Play Games Services v2's PlayGamesSdk entry (minified h2.u2cb, also T1.u2cb): initialize(Context) sets up
// the sign-in client of a local player; before that the client getter throws IllegalStateException.
package h2;

import android.content.Context;
import games.AuthManager;

public final class u2cb {
    /** True once initialized. */
    public static boolean ʼ;
    private static u2c1 client;

    public static u2c1 ʺ() {
        if (client == null) {
            throw new IllegalStateException("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.");
        }
        return client;
    }

    /** Initializes for the application of the given context (again when the application changed). */
    public static void ʽ(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (client == null || client.ˎ.context != app) {
            client = new u2c1(new AuthManager(app));
            ʼ = true;
        }
    }
}
