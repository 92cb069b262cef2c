// Stand-in for Play Games Services v2's internal auth manager (minified h2.u2c9): the local player's sign-in state.
// A fresh start has no player, so the silent check fails; signIn() signs the local player in for this run.
package games;

import android.content.Context;
import api.ApiResult;
import java.util.concurrent.atomic.AtomicReference;
import tasks.Task;
import tasks.TaskUtils;

public final class AuthManager {
    public static final String LOCAL_PLAYER_ID = "local_player";
    public final Context context;
    public final AtomicReference<AuthState> state = new AtomicReference<>(AuthState.UNINITIALIZED);
    public final AtomicReference<ApiResult> authResult = new AtomicReference<>();

    public AuthManager(Context context) {
        this.context = context;
    }

    /** The silent check: reports the player signed in earlier in this run, if any. */
    public Task checkSignedIn() {
        boolean connected = state.get() == AuthState.AUTHENTICATED;
        if (!connected) {
            state.set(AuthState.AUTHENTICATION_FAILED);
        }
        return TaskUtils.forResult(new AuthResult(connected));
    }

    /** Signs the local player out (the settings entry); the next silent check finds no player. */
    public void signOut() {
        authResult.set(null);
        state.set(AuthState.UNINITIALIZED);
    }

    public Task signIn() {
        // Succeeds at once with no sign-in screen, while the library signIn may show one and can
        // fail.
        authResult.set(new ApiResult(context, LOCAL_PLAYER_ID));
        state.set(AuthState.AUTHENTICATED);
        return TaskUtils.forResult(new AuthResult(true));
    }
}
