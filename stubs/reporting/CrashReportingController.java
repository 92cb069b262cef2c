// Stand-in for Crashlytics' CrashlyticsController: no reports are ever stored, so sending finishes at once.
package reporting;

import java.util.concurrent.Executor;

import tasks.Task;
import tasks.TaskExecutor;
import tasks.TaskUtils;

public final class CrashReportingController {
    public final Sender sender = new Sender();
    public final Worker worker = new Worker();

    /** Sends the reports left from earlier runs: the list is empty, so the task completes with 0. */
    public static Task sendUnsentReports(CrashReportingController controller) {
        return TaskUtils.forResult(0);
    }

    public static final class Sender {
        /**
         * Completes with the report at once and sends nothing, while Crashlytics uploads reports.
         */
        public Task send(Object report, Executor executor) {
            return TaskUtils.forResult(report);
        }
    }

    public static final class Worker {
        public final Executor executor = TaskExecutor.background;
    }
}
