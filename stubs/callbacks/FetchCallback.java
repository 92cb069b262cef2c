// Stand-in for Firebase Remote Config's fetch completion listener (built with a kind); compile only.
package callbacks;

import fetch.FetchScheduler;
import tasks.OnTaskCompleteListener;
import tasks.Task;

public final class FetchCallback implements OnTaskCompleteListener {
    public FetchCallback(FetchScheduler scheduler, int kind, Task task) { }

    public void onComplete(Task task) { }
}
