// Stand-in for Crashlytics' CrashlyticsCore (holds its report controller).
package reporting;

public final class CrashReporter {
    public final CrashReportingController controller = new CrashReportingController();
}
