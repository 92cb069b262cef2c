// Stand-in for Play Games Services v2's deferred API-call runnable (kind 14 is the only one built): once run, the held
// call executes when a player is signed in and fails with SIGN_IN_REQUIRED otherwise.
package runner;

import com.google.android.gms.common.api.Status;
import errors.ApiError;
import games.ApiCall;
import games.ApiCallTask;
import games.AuthManager;
import games.AuthState;
import prefs.PreferenceStore;
import tasks.Task;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object argument;

    public TaskRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        AuthManager manager = (AuthManager) target;
        ApiCallTask pending = (ApiCallTask) argument;
        if (manager.state.get() != AuthState.AUTHENTICATED) {
            pending.source.trySetException(new ApiError(new Status(4, null, null, null)));
            return;
        }
        Task task = ((ApiCall) ((PreferenceStore) pending.call).preferences).execute(manager.authResult.get());
        task.addOnCompleteListener(Runnable::run, done -> {
            if (done.isSuccessful()) {
                pending.source.trySetResult(done.getResult());
            } else {
                pending.source.trySetException(done.getException());
            }
        });
    }
}
