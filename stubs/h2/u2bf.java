// Stand-in for a Play Games Services v2 internal (minified h2.u2bf): the auth manager behind a sign-in client.
package h2;

import games.AuthManager;

public final class u2bf {
    public static AuthManager ʺ(Object signInClient) {
        return ((u2c1) signInClient).ˎ;
    }
}
