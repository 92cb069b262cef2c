/*
 * Single Runnable that runs one of several unrelated jobs, chosen by an integer type; each job
 * reads the untyped target field as a different class. The AlarmScheduler and EventManager
 * constructors fix the type at 2 and 4, and the other two constructors take the type from the
 * caller. run() casts target according to type, so a mismatched pair fails with ClassCastException
 * only when the task runs. Any type other than 0 to 11 reaches the default branch, which treats
 * target as a CancellationDispatch. The no-op services in this package post instances to the main
 * handler.
 */
package ads.client;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.RemoteException;

import androidx.work.Worker;

import com.google.android.gms.internal.ads.E5;
import com.google.android.gms.internal.ads.G9;
import com.google.android.gms.internal.ads.Jc;
import com.google.android.gms.internal.ads.L7;
import com.google.android.gms.internal.ads.S0_2;
import com.google.android.gms.internal.ads.lC;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;

import app.events.ActivityObserver;
import app.events.AlarmScheduler;
import app.events.BackgroundCoordinator;
import app.events.BackgroundEvent;
import app.events.BackgroundTask;
import app.events.BatchState;
import app.events.ConfigHost;
import app.events.ConsentController;
import app.events.ConsentPort;
import app.events.ConsentStore;
import app.events.EventDatabase;
import app.events.FeatureConfig;
import app.events.FilterComponent;
import app.events.Flag;
import app.events.Flags;
import app.events.LongPreference;
import app.events.RecordProcessor;
import app.events.RemoteServiceClient;
import app.events.ServiceTask;
import app.events.SessionComponent;
import app.events.SessionTimer;
import app.events.SettingsHolder;
import app.events.TriggerEligibility;
import app.events.UploadPreferences;
import app.events.UploadRequest;
import app.events.EventManager;
import tasks.TaskUtils;
import background.DeferredTask;
import callbacks.FetchCallback;
import common.Checks;
import continuations.FetchContinuation;
import fetch.BackoffInfo;
import fetch.FetchScheduler;
import handles.ControllerHandle;
import ids.IdProvider;
import prefetch.ContentPrefetcher;
import startup.StartToken;
import tasks.CancellationDispatch;
import tasks.CancellationListener;
import tasks.Task;
import util.AdLog;
import work.WorkResult;

public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch in run() and never changes after construction.
     */
    public final int type;
    /**
     * The object the chosen job works on; it is public and not final, so callers may assign it
     * after construction.
     */
    public Object target;

    /**
     * Leaves target null, so a caller must set it before run() unless the job accepts null; case 1
     * does.
     */
    public DispatchTask(int type) {
        this.type = type;
    }

    public DispatchTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * waitForWakefulBroadcast is not stored; the task always gets type 2.
     */
    public DispatchTask(AlarmScheduler target, boolean waitForWakefulBroadcast) {
        this.type = 2;
        this.target = target;
    }

    /**
     * token is not stored; the task always gets type 4.
     */
    public DispatchTask(EventManager target, StartToken token) {
        this.type = 4;
        this.target = target;
    }

    /**
     * Job for case 11. A fetch starts only when prefetching is enabled, the content is not both
     * loaded and current, and L7.ʻ.ː() returns true.
     */
    private final void startFetchingContent() {
        ContentPrefetcher prefetcher = (ContentPrefetcher) this.target;

        if (!prefetcher.enabled) return;
        if ((!prefetcher.isLoaded() || !prefetcher.isCurrent()) && (Boolean) L7.ʻ.ː()) {
            // The fetcher is created and started while prefetcher.lock is held, so two runs that
            // race here create at most one fetcher.
            synchronized (prefetcher.lock) {
                // getMainLooper returns null when no main looper has been prepared, and then
                // nothing is started.
                if (Looper.getMainLooper() != null) {
                    if (prefetcher.fetcher == null) {
                        prefetcher.fetcher = new E5();
                    }
                    prefetcher.fetcher.ʻ();
                    AdLog.debug("start fetching content...");
                }
            }
        }
    }

    @Override
    public final void run() {
        // The type picks which job runs on the target.
        switch (this.type) {
            // Case 0 is posted by NoOpAdManagerService.initialize. It reads the listener when the
            // task runs, reports an empty list to it, and logs a RemoteException because run()
            // cannot throw checked exceptions.
            case 0: {
                G9 callback = ((NoOpAdManagerService) this.target).listener;
                if (callback != null) {
                    try {
                        callback.x1(Collections.emptyList());
                        return;
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onComplete event.", e);
                        return;
                    }
                }
                return;
            }

            // Case 1: target is the callback itself. A null callback is skipped; otherwise it gets
            // a(1), and a remote failure is logged instead of thrown.
            case 1: {
                Jc callback = (Jc) this.target;
                if (callback != null) {
                    try {
                        callback.a(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.failure("#007 Could not call remote method.", e);
                        return;
                    }
                }
                return;
            }

            // Case 2 calls the receiver's onAlarm synchronously on whatever thread runs this task.
            case 2:
                ((AlarmScheduler) this.target).receiver.onAlarm();
                return;

            // Case 3 handles the app going to the background. It sets the stored flag and then
            // inBackground, updates session tracking unless the config is restricted, logs the
            // background timestamp, and may post an upload.
            case 3: {
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.target;
                ControllerHandle controllerHandle = backgroundEvent.controllerRef;
                ((ConsentController) controllerHandle.target).checkOnWorkerThread();
                ConsentController controller = (ConsentController) controllerHandle.target;
                controller.getSettings().debug.log("Application going to the background");
                controller.getStateStore().backgroundFlag.set(true);
                controller.checkOnWorkerThread();
                controller.inBackground = true;
                ConsentStore store = (ConsentStore) controller.store;
                if (!store.config.isRestricted()) {
                    boolean endSessionFirst = store.config.isEnabled(null, Flags.endSessionFirst);
                    long timestampMs = backgroundEvent.eventTime;
                    S0_2 sessionTracker = controller.sessionTracker;
                    // The endSessionFirst flag only changes the order: tracker call then timer
                    // cancel, or timer cancel then tracker call. Both steps run in either case,
                    // with the event time.
                    if (endSessionFirst) {
                        sessionTracker.ʺ(timestampMs, false, false);
                        ((SessionTimer) sessionTracker.ː).cancel();
                    } else {
                        ((SessionTimer) sessionTracker.ː).cancel();
                        sessionTracker.ʺ(timestampMs, false, false);
                    }
                }
                SettingsHolder settingsHolder = controller.getSettings();
                Long sessionTimestamp = backgroundEvent.backgroundTimestamp;
                settingsHolder.verbose.logValue(sessionTimestamp, "Application backgrounded at: timestamp_millis");
                FeatureConfig storeSettings = store.config;
                Flag backgroundFlushFeature = Flags.backgroundUpload;
                // The background upload feature is checked once on the controller's store and
                // again on the coordinator's own service store; both checks must pass.
                if (storeSettings.isEnabled(null, backgroundFlushFeature)) {
                    BackgroundCoordinator coordinator = controller.getCoordinator();
                    coordinator.checkOnWorkerThread();
                    coordinator.checkInitialized();
                    ConsentStore backgroundStore = (ConsentStore) coordinator.service;
                    if (backgroundStore.config.isEnabled(null, backgroundFlushFeature)) {
                        RemoteServiceClient serviceClient = lC.ˉ(backgroundStore);
                        // A request is posted when there is no remote service or its version is at
                        // least 242600. For example, version 242599 gets nothing, while 242600 is
                        // posted a ServiceTask of type 2.
                        if (!serviceClient.hasRemoteService() || serviceClient.getServiceInfo().getVersion() >= 242600) {
                            RemoteServiceClient client = lC.ˉ(backgroundStore);
                            UploadRequest request = client.buildRequest(true);
                            client.post(new ServiceTask(client, request, 2));
                        }
                    }
                }
                return;
            }

            // Case 4 is the EventManager's one-time setup on its worker thread. Each component is
            // constructed, initialized and then stored on the manager in a fixed order, before
            // maintenance, cleanup and the start of processing.
            case 4: {
                EventManager manager = (EventManager) this.target;
                manager.worker().checkOnWorkerThread();
                BatchState batchState = new BatchState();
                batchState.owner = manager.batchOwner;
                manager.batchState = batchState;
                EventDatabase database = new EventDatabase(manager);
                database.initialize();
                manager.database = database;
                FeatureConfig config = manager.config();
                ConfigHost configHost = manager.configHost;
                // configHost goes through Checks.checkNotNull before it is attached to the config.
                Checks.checkNotNull(configHost);
                config.host = configHost;
                UploadPreferences preferences = new UploadPreferences(manager);
                preferences.initialize();
                manager.preferences = preferences;
                RecordProcessor recordProcessor = new RecordProcessor(manager);
                recordProcessor.initialize();
                manager.recordProcessor = recordProcessor;
                SessionComponent sessionComponent = new SessionComponent(manager, 1);
                sessionComponent.initialize();
                manager.sessionComponent = sessionComponent;
                FilterComponent filterComponent = new FilterComponent(manager);
                filterComponent.initialize();
                manager.filterComponent = filterComponent;
                manager.alarmScheduler = new AlarmScheduler(manager);
                // A count mismatch is only logged; setup continues and initialized is still set to
                // true.
                if (manager.expectedComponents != manager.initializedComponents) {
                    SettingsHolder checkSettings = manager.getSettingsHolder();
                    Integer expectedInitializedComponents = manager.expectedComponents;
                    Integer actualInitializedComponents = manager.initializedComponents;
                    checkSettings.error.logValues(expectedInitializedComponents, actualInitializedComponents, "Not all upload components initialized");
                }
                // Initialized is set before maintenance, so the database calls below run against a
                // manager already marked ready.
                manager.initialized = true;
                manager.worker().checkOnWorkerThread();
                EventDatabase uploader = manager.database;
                EventManager.checkInitialized(uploader);
                // Maintenance runs before the stale trigger cleanup, and both first pass
                // checkInitialized on the database.
                uploader.runMaintenance();
                EventDatabase cleanupUploader = manager.database;
                EventManager.checkInitialized(cleanupUploader);
                cleanupUploader.checkOnWorkerThread();
                cleanupUploader.checkInitialized();
                if (cleanupUploader.isReady()) {
                    Flag triggerUriCleanupRetention = Flags.triggerUriRetention;
                    // A retention of 0 turns trigger cleanup off.
                    if (((Long) triggerUriCleanupRetention.get(null)).longValue() != 0) {
                        SQLiteDatabase triggerUriDb = cleanupUploader.getDatabase();
                        ((ConsentStore) cleanupUploader.service).clock.getClass();
                        // Deletes rows whose timestamp is more than the retention away from now,
                        // in either direction. With retention 1000 and now 5000, rows at 3999 and
                        // 6001 go, and rows at 4000 through 6000 stay.
                        int deletedTriggerRows = triggerUriDb.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(triggerUriCleanupRetention.get(null))});
                        if (deletedTriggerRows > 0) {
                            SettingsHolder cleanupSettings = cleanupUploader.getSettingsHolder();
                            Integer deletedCount = deletedTriggerRows;
                            cleanupSettings.info.logValue(deletedCount, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The first run time is recorded only while it still reads 0, so later runs keep
                // the original value.
                if (manager.preferences.firstRunTime.get() == 0) {
                    LongPreference firstRunTime = manager.preferences.firstRunTime;
                    manager.clock().getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                // Processing starts only after every step above has finished.
                manager.startProcessing();
                return;
            }

            // Case 5: when checkEligibility returns 1, a coordinator BackgroundTask of type 3
            // starts on a new plain Thread. Any other result only logs a warning.
            case 5: {
                ConsentStore consentStore = (ConsentStore) this.target;
                TriggerEligibility eligibility = consentStore.triggerEligibility;
                ConsentStore.checkInitialized(eligibility);
                eligibility.checkOnWorkerThread();
                if (eligibility.checkEligibility() == 1) {
                    BackgroundCoordinator coordinator = consentStore.coordinator;
                    ConsentStore.checkInitialized(coordinator);
                    BackgroundTask coordinatorTask = new BackgroundTask(3);
                    coordinatorTask.target = coordinator;
                    new Thread(coordinatorTask).start();
                } else {
                    SettingsHolder settingsHolder = consentStore.settings;
                    ConsentStore.checkInitialized(settingsHolder);
                    settingsHolder.warn.log("registerTrigger called but app not eligible");
                }
                return;
            }

            // Case 6 scrolls m vertically so that the top of the text line holding offset o in n's
            // layout sits at the top.
            case 6: {
                ConsentPort consentPort = (ConsentPort) this.target;
                OssLicensesActivity activity = (OssLicensesActivity) consentPort.owner;
                int line = activity.n.getLayout().getLineForOffset(((OssLicensesActivity) consentPort.owner).o);
                int bottom = activity.n.getLayout().getLineTop(line);
                activity.m.scrollTo(0, bottom);
                return;
            }

            // Case 7 runs only when shouldFetch is true. It either schedules a retry while backoff
            // is active, or combines the id and token tasks and continues the fetch on the
            // handler's executor.
            case 7: {
                FetchScheduler configFetchHandler = (FetchScheduler) this.target;
                if (configFetchHandler.shouldFetch()) {
                    BackoffInfo metadata = configFetchHandler.metadataStore.getBackoff();
                    configFetchHandler.clock.getClass();
                    // before() is strict, so a backoff end equal to the current time counts as
                    // expired and the fetch proceeds.
                    if (new Date(System.currentTimeMillis()).before(metadata.backoffEnd)) {
                        configFetchHandler.scheduleRetry();
                    } else {
                        IdProvider idProvider = (IdProvider) configFetchHandler.idProvider;
                        Task appInstanceId = idProvider.getId();
                        Task installationAuthToken = idProvider.getToken();
                        Task appInstanceIdWithToken = TaskUtils.whenAllComplete(appInstanceId, installationAuthToken);

                        // The continuation gets the separate id and token tasks along with the
                        // combined one.
                        FetchContinuation continuation = new FetchContinuation(configFetchHandler, appInstanceId, installationAuthToken, 6);
                        ScheduledExecutorService executor = configFetchHandler.executor;
                        Task payload = appInstanceIdWithToken.continueWithTask(executor, continuation);
                        Task taskCompletionSource = TaskUtils.whenAllComplete(payload);
                        // The completion callback runs on the same executor and receives the
                        // payload task.
                        taskCompletionSource.addOnCompleteListener(executor, new FetchCallback(configFetchHandler, 8, payload));
                    }
                }
                return;
            }

            // Case 8 runs the deferred task synchronously on the current thread.
            case 8:
                ((DeferredTask) this.target).execute();
                return;

            // Case 9 runs doWork on the current thread and passes the result to ˡ.ˇ. Any Throwable
            // it throws goes to ˡ.ˈ, so nothing escapes run().
            case 9: {
                Worker workTaskAsync = (Worker) this.target;
                try {
                    WorkResult result = workTaskAsync.doWork();
                    workTaskAsync.ˡ.ˇ(result);
                    return;
                } catch (Throwable e) {
                    workTaskAsync.ˡ.ˈ(e);
                    return;
                }
            }

            // Case 10: the results of currentThread and getClass are discarded; getClass only
            // makes a null observer fail before process runs.
            case 10: {
                Thread.currentThread();
                ActivityObserver userActivityObserver = (ActivityObserver) this.target;
                userActivityObserver.getClass();
                userActivityObserver.process();
                return;
            }

            case 11:
                startFetchingContent();
                return;

            // Default branch for every other type. The listener is read and called while the
            // dispatch's lock is held, which keeps this read ordered with any writer that holds
            // the same lock.
            default:
                synchronized (((CancellationDispatch) this.target).lock) {
                    CancellationListener cancellationListener = (CancellationListener) ((CancellationDispatch) this.target).listener;
                    if (cancellationListener != null) {
                        cancellationListener.onCanceled();
                    }
                    return;
                }
        }
    }
}
