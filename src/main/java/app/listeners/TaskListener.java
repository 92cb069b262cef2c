/*
 * Logs whether a finished task succeeded when its kind is 2 and ignores completions of every other
 * kind; the task's result is never read.
 */
package app.listeners;

import android.util.Log;

import tasks.OnTaskCompleteListener;
import tasks.Task;

/**
 * Completion listener by kind; 2 ends the in-app review flow (its outcome is only logged).
 */
public final class TaskListener implements OnTaskCompleteListener {
    public final int kind;

    public TaskListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (kind == 2) {
            Log.d("\u02c0", "Review flow finished: " + task.isSuccessful());
        }
    }
}
