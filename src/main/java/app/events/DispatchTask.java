/*
 * Runs one of two deferred calls chosen by mode: mode 0 refreshes a MeasurementManager connection,
 * dispatches its update and finishes the task, while mode 1 logs a screen view on a ScreenTracker.
 * Each constructor fixes mode and fills the shared Object fields with its own types, which run
 * casts back.
 */
package app.events;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final boolean flag;
    public final Object firstArg;
    public final Object secondArg;
    public final long timestamp;
    public final Configurable owner;

    public DispatchTask(MeasurementManager measurementManager, ConnectionInfo connectionInfo, long time, boolean enabled, ConnectionInfo callbackInfo) {
        this.mode = 0;
        this.firstArg = connectionInfo;
        this.timestamp = time;
        this.flag = enabled;
        this.secondArg = callbackInfo;
        this.owner = measurementManager;
    }

    public DispatchTask(ScreenTracker configManager, ConfigEntry configEntry, ConfigEntry configEntry2, long time, boolean enabled) {
        this.mode = 1;
        this.firstArg = configEntry;
        this.secondArg = configEntry2;
        this.timestamp = time;
        this.flag = enabled;
        this.owner = configManager;
    }

    @Override
    public final void run() {
        ConfigEntry configEntry;
        ScreenTracker configManager;
        long time;
        boolean enabled;
        // Only the constructors set mode, to 0 or 1, so the default branch is the ScreenTracker
        // path.
        switch (mode) {
            case 0:
                MeasurementManager measurementManager = (MeasurementManager) owner;
                measurementManager.refreshConnection((ConnectionInfo) firstArg);
                // The fourth argument is false here, whereas DeferredUserTask passes true.
                MeasurementManager.dispatchUpdate((MeasurementManager) owner, (ConnectionInfo) firstArg, timestamp, false, flag);
                MeasurementManager.finishTask(measurementManager, (ConnectionInfo) firstArg, (ConnectionInfo) secondArg);
                return;
            default:
                configEntry = (ConfigEntry) firstArg;
                configManager = (ScreenTracker) owner;
                time = timestamp;
                enabled = flag;
                // The last argument is always null on this path.
                configManager.logScreenView(configEntry, (ConfigEntry) secondArg, time, enabled, null);
        }
    }
}
