// Stand-in for a Play Games Services v2 failure listener (minified A2.u2bb; kind 1 is the only one built): logs the error.
package A2;

import android.util.Log;
import tasks.FailureListener;

public final class u2bb implements FailureListener {
    public u2bb(int kind) {
    }

    @Override
    public void onFailure(Exception exception) {
        Log.w("Games", "Play Games call failed", exception);
    }
}
