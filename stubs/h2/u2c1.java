// Stand-in for Play Games Services v2's GamesSignInClient (minified h2.u2c1): isAuthenticated() and signIn() over the
// SDK's auth manager.
package h2;

import games.AuthManager;
import tasks.Task;

public final class u2c1 {
    public final AuthManager ˎ;

    public u2c1(AuthManager manager) {
        this.ˎ = manager;
    }

    public Task isAuthenticated() {
        return ˎ.checkSignedIn();
    }

    public Task signIn() {
        return ˎ.signIn();
    }
}
