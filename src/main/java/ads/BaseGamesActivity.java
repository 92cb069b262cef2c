/*
 * Base activity that sets up analytics and game-service sign-in, then builds service clients
 * lazily on demand. onCreate configures the window, creates the sign-in adapter and Firebase
 * analytics, and registers the activity with ActivityRegistry. onResume clears signedIn and starts
 * an authentication check whose result goes to ConnectResultCallback. The signedIn flag gates the
 * other calls: the score and player calls throw without it, and the sign-in prompts do nothing
 * with it. Each client getter builds its client once, caches it in a field and reuses it after
 * that.
 */
package ads;

import K1.e_2;

import h2.u2cb;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import games.AuthManager;
import games.SnapshotsClient;

import app.adapter.TaggedAdapter;

import java.util.concurrent.Executor;

import tasks.Task;
import tasks.TaskExecutor;

import app.snapshot.ActivityLauncher;
import app.snapshot.ConnectResultCallback;
import app.snapshot.LevelScores;
import app.snapshot.SnapshotLoadTask;

public abstract class BaseGamesActivity extends H3.u2ba {
    private static final String TAG = "\u02ba";
    public SnapshotsClient snapshotsClient;
    /**
     * Reset to false on every resume. While false, loadPlayer and submitScore throw and
     * getSnapshotsClient returns null. While true, startSignIn and showDialog return at once.
     */
    public boolean signedIn;
    public FirebaseAnalytics analytics;
    public TaggedAdapter signInClient;
    public TaggedAdapter achievementsClient;
    public SnapshotsClient gamesClient;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        window.WindowHelper.configure(this, false);
        this.signInClient = TaggedAdapter.forContext(this);
        this.analytics = FirebaseAnalytics.getInstance(getApplicationContext());
        ActivityRegistry.INSTANCE.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
        // Cleared before each check, so the gated methods treat the user as signed out until the
        // flag is set again.
        this.signedIn = false;
        Log.d(TAG, "signInSilently()");
        h2.u2c1 gamesSignIn;
        try {
            gamesSignIn = u2cb.ʺ();
        } catch (IllegalStateException e) {
            // SDK not initialized yet: initialize it and retry
            u2cb.ʽ(this);
            gamesSignIn = u2cb.ʺ();
        }
        // startSignIn uses the same callback class with argument 0, and this silent check uses 1.
        gamesSignIn.isAuthenticated().addOnCompleteListener(new ConnectResultCallback(this, 1));
    }

    @Override
    public final void startActivityForResult(Intent intent, int i) {
        // A NullPointerException from the launch is only logged, so the caller gets no sign that
        // nothing started.
        try {
            super.startActivityForResult(intent, i);
        } catch (NullPointerException e) {
            Log.e(TAG, e.toString());
        }
    }

    public final void startSignIn() {
        if (this.signedIn) {
            return;
        }
        AuthManager signInApi = u2cb.ʺ().ˎ;
        new h2.u2c1(signInApi).signIn().addOnCompleteListener(new ConnectResultCallback(this, 0));
    }

    public final void showDialog() {
        if (this.signedIn) {
            return;
        }
        new ConfirmDialog(this, this).show();
    }

    /**
     * Wraps the API twice: tag 22 around the API, then tag 23 around that. loadPlayer reaches back
     * through target to use the inner tag-22 adapter.
     */
    public final TaggedAdapter getAchievementsClient() {
        if (this.achievementsClient == null) {
            e_2.ˇ("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                    h2.u2cb.ʼ);
            AuthManager api = h2.u2bf.ʺ(h2.u2cb.ʺ());
            TaggedAdapter inner = new TaggedAdapter(api, 22);
            this.achievementsClient = new TaggedAdapter(inner, 23);
        }
        return this.achievementsClient;
    }

    /**
     * Built like the snapshots client but without the signedIn check, and held in its own field,
     * so the two are separate instances.
     */
    public final SnapshotsClient getGamesClient() {
        if (this.gamesClient == null) {
            e_2.ˇ("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                    h2.u2cb.ʼ);
            AuthManager api = h2.u2bf.ʺ(h2.u2cb.ʺ());
            TaggedAdapter inner = new TaggedAdapter(api, 22);
            this.gamesClient = new SnapshotsClient(inner);
        }
        return this.gamesClient;
    }

    public void onSignInFailed() {
    }

    public final void loadPlayer() {
        if (!this.signedIn) {
            throw new RuntimeException("Not signed in");
        }
        TaggedAdapter client = getAchievementsClient();
        V.u2c1 call = new V.u2c1(13);
        // The call goes through the inner adapter. Only a success listener is attached, unlike in
        // submitScore.
        Task task = ((TaggedAdapter) client.target).executeApiCall(call);
        // The cast requires every subclass to be an AdBaseActivity, otherwise ClassCastException.
        ActivityLauncher launcher = new ActivityLauncher((AdBaseActivity) this, 1);
        task.addOnSuccessListener(TaskExecutor.DEFAULT, launcher);
    }

    public final void submitScore(String scoreName) {
        if (!this.signedIn) {
            throw new RuntimeException("Not signed in");
        }
        SnapshotsClient client = getGamesClient();
        // The score name travels inside the call object. On success the launcher runs with mode 0,
        // and a failure listener is also attached.
        T2.u2ba call = new T2.u2ba(scoreName, 1);
        Task task = client.client.executeApiCall(call);
        ActivityLauncher launcher = new ActivityLauncher((AdBaseActivity) this, 0);
        Executor mainExecutor = TaskExecutor.DEFAULT;
        task.addOnSuccessListener(mainExecutor, launcher);
        task.addOnFailureListener(mainExecutor, new A2.u2bb(1));
    }

    public void loadGame() {
        ActivityRegistry.INSTANCE.register(this);
        // Returns null when the user is not signed in and no client was cached earlier. In that
        // case only a log line is written.
        SnapshotsClient client = getSnapshotsClient();
        int i = LevelScores.NO_ERROR;
        Log.d("\u02bf", "Starting 'loadGame'");
        if (client == null) {
            Log.d("\u02bf", "NULL snapshots client, not connected");
        } else {
            // Loads the fixed slot named "Snapshot-0".
            new SnapshotLoadTask(client, "Snapshot-0", this).execute(new Void[0]);
        }
        // Runs whether or not the load started, so the menu is rebuilt either way.
        invalidateOptionsMenu();
    }

    /**
     * Sends a "button_click" analytics event with the given name under "button_name".
     */
    public final void logButtonClick(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("button_name", name);
        this.analytics.logEvent("button_click", bundle);
    }

    public final SnapshotsClient getSnapshotsClient() {
        // Once built, the client stays cached even if signedIn later turns false.
        if (this.snapshotsClient == null && this.signedIn) {
            e_2.ˇ("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                    h2.u2cb.ʼ);
            AuthManager api = h2.u2bf.ʺ(h2.u2cb.ʺ());
            TaggedAdapter inner = new TaggedAdapter(api, 22);
            this.snapshotsClient = new SnapshotsClient(inner);
        }
        return this.snapshotsClient;
    }
}
