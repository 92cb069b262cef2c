/*
 * Deferred MeasurementManager update that refreshes the connection, may end the session at
 * startTime, dispatches the update at endTime, then finishes the task with both connection infos;
 * every argument is fixed at construction.
 */
package app.events;

import com.google.android.gms.internal.measurement.B2_2;

public final class DeferredUserTask implements Runnable {
    public final long endTime;
    public final MeasurementManager owner;
    public final long startTime;
    public final ConnectionInfo taskData;
    public final ConnectionInfo callbackData;

    public DeferredUserTask(MeasurementManager measurementManager, ConnectionInfo connectionInfo, long startTime, long endTime, boolean enabled, ConnectionInfo callbackInfo) {
        this.taskData = connectionInfo;
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.callbackData = callbackInfo;
        this.owner = measurementManager;
    }

    public final boolean enabled;

    @Override
    public final void run() {
        MeasurementManager measurementManager = this.owner;
        measurementManager.refreshConnection(this.taskData);
        B2_2.ʺ();
        // The session is closed at startTime only while the RESET_ON_CONSENT flag is off; the cast
        // requires consentStore to be a ConsentStore.
        if (!((ConsentStore) measurementManager.consentStore).config.isEnabled(null, Flags.RESET_ON_CONSENT)) {
            measurementManager.setSessionActive(false, this.startTime);
        }
        // The fourth argument is true here, where DispatchTask passes false.
        MeasurementManager.dispatchUpdate(this.owner, this.taskData, this.endTime, true, this.enabled);
        MeasurementManager.finishTask(measurementManager, this.taskData, this.callbackData);
    }
}
