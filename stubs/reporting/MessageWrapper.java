// Stand-in for a Play Games Services v2 API call carrying a message (only built by TaggedAdapter.logError): logs it.
package reporting;

import android.util.Log;
import api.ApiResult;
import games.ApiCall;
import tasks.Task;
import tasks.TaskUtils;

public final class MessageWrapper implements ApiCall {
    public final String text;

    public MessageWrapper(String text, int kind) {
        this.text = text;
    }

    @Override
    public Task execute(ApiResult result) {
        Log.e("Games", text);
        return TaskUtils.forResult(null);
    }
}
