/*
 * Starts an activity for a result from the Intent passed to accept, with the request code chosen
 * by the mode given at construction. When no activity can handle the Intent, it logs the error and
 * shows a long toast instead of throwing.
 */
package app.snapshot;

import ads.AdBaseActivity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;
import tasks.ResultAcceptor;
import com.garvorix.bubblePokeBase.R;

public final class ActivityLauncher implements ResultAcceptor {
	public final AdBaseActivity activity;
	public final int mode;

	public ActivityLauncher(AdBaseActivity activity, int code) {
		this.mode = code;
		this.activity = activity;
	}

	@Override
	public final void accept(Object intent) {
		// Mode 0 uses request code 9004 and any other mode uses 9003. Both branches handle a
		// missing activity the same way.
		switch (mode) {
			case 0: {
				try {
					activity.startActivityForResult((Intent) intent, 9004);
				}
				catch (ActivityNotFoundException e) {
					Log.e("\u02ba", e.toString());
					Toast.makeText(activity, R.string.no_activity_for_icon, Toast.LENGTH_LONG)
							.show();
				}
				return;
			}
			default: {
				try {
					activity.startActivityForResult((Intent) intent, 9003);
				}
				catch (ActivityNotFoundException e) {
					Log.e("\u02ba", e.toString());
					Toast.makeText(activity, R.string.no_activity_for_icon, Toast.LENGTH_LONG)
							.show();
				}
				return;
			}
		}
	}
}
