/*
 * Handles the outcome of a sign-in task for a BaseGamesActivity. Success marks the activity signed
 * in and calls loadGame. Failure marks it signed out and calls onSignInFailed. Both paths null the
 * activity's snapshots, games and achievements clients. Mode 0 also shows a toast on failure,
 * while other modes fail without a message.
 */
package app.snapshot;

import ads.BaseGamesActivity;
import android.util.Log;
import android.widget.Toast;
import tasks.OnTaskCompleteListener;
import tasks.Task;
import games.AuthResult;
import com.garvorix.bubblePokeBase.R;

public final class ConnectResultCallback implements OnTaskCompleteListener {
	public final BaseGamesActivity activity;
	public final int mode;

	public ConnectResultCallback(BaseGamesActivity base, int mode) {
		this.mode = mode;
		this.activity = base;
	}

	@Override
	public final void onComplete(Task which) {
		switch (mode) {
			case 0: {
				// Success needs both a successful task and a result whose connected flag is true.
				// A task that completes with connected false takes the failure branch, where the
				// generic connection_exception text is shown if the task carries no exception.
				if (which.isSuccessful() && ((AuthResult) which.getResult())
						.connected) {
					Log.d("\u02ba", "onConnected(): connected to Google APIs");
					activity.snapshotsClient = null;
					activity.gamesClient = null;
					activity.achievementsClient = null;
					activity.signedIn = true;
					activity.loadGame();
				}
				else {
					Throwable error = which.getException();
					if (error != null) {
						Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG)
								.show();
					}
					else {
						Toast.makeText(activity, activity.getString(R.string.connection_exception),
								Toast.LENGTH_LONG).show();
					}
					activity.signedIn = false;
					activity.snapshotsClient = null;
					activity.gamesClient = null;
					activity.achievementsClient = null;
					activity.onSignInFailed();
				}
				return;
			}
			default: {
				if (which.isSuccessful() && ((AuthResult) which.getResult())
						.connected) {
					Log.d("\u02ba", "onConnected(): connected to Google APIs");
					activity.snapshotsClient = null;
					activity.gamesClient = null;
					activity.achievementsClient = null;
					activity.signedIn = true;
					activity.loadGame();
				}
				else {
					activity.signedIn = false;
					activity.snapshotsClient = null;
					activity.gamesClient = null;
					activity.achievementsClient = null;
					activity.onSignInFailed();
				}
			}
		}
	}
}
