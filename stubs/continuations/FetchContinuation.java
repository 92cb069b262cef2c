// Stand-in for Firebase Remote Config's fetch continuation (built with a kind); compile only.
package continuations;

import fetch.FetchScheduler;
import tasks.Continuation;
import tasks.Task;

public final class FetchContinuation implements Continuation {
    public FetchContinuation(FetchScheduler scheduler, Task idTask, Task tokenTask, int kind) { }

    public Object then(Task task) { return task; }
}
