// Stand-in for Firebase Crashlytics' recordException: non-fatal errors go to the log.
package reporting;

import android.util.Log;

public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable throwable) {
        Log.w("ErrorReporter", "Non-fatal error", throwable);
    }
}
