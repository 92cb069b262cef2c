// Stand-in for AndroidX WorkManager's ListenableWorker.Result; compile only.
package work;

public class WorkResult {
}
