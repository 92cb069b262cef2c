/*
 * Gathers many unrelated callbacks in one class, where the constructor's kind code picks what
 * apply, then, createComponent and onError do. apply either encodes a session event as UTF-8 bytes
 * or lists the stored transport contexts that have events, and createComponent builds registrar
 * components, executors or a user-agent publisher. The preference click handler finds the consent
 * state for the preference's activity. It then reports a status code to a new listener, shows a
 * loaded form, or queues a retry of the consent info request.
 */
package consent;

import components.ComponentFactory;
import components.LazyValue;

import executors.DefaultExecutor;

import reporting.MessageWrapper;

import sessions.SessionEvent;

import runtime.EventFunction;
import runtime.EventTransformer;

import contexts.ContextBuilders;


import tasks.TaskUtils;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import androidx.preference.Preference;

import com.google.android.gms.internal.ads.qe;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.garvorix.privacy.ManagePrivacyConsentPreference;

import messaging.ConsentFormLoader;
import messaging.ConsentHost;
import messaging.ConsentState;
import messaging.ListenerNotifier;
import messaging.LockedState;
import messaging.ThreadUtil;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import ads.client.SessionService;

import app.adapter.TaggedAdapter;

import events.AdRequestConfig;

import app.listener.ListenerHolder;

import configstore.ConfigSnapshot;
import config.ConfigUpdate;

import deferred.DeferredHandler;
import deferred.DeferredValue;

import encoding.EventEncoders;

import forms.ConsentFormListener;

import logging.ErrorCallback;

import platform.LibraryVersion;
import platform.PreferenceStore;
import platform.UserAgentPublisher;

import priority.PriorityCodes;

import providers.ProviderInterface;

import records.RecordBuilder;

import runnables.DispatchRunnable;

import tasks.OnTaskCompleteListener;
import tasks.FailureListener;
import tasks.Task;
import tasks.TaskListener;

public final class ComponentDispatcher implements ComponentFactory, FailureListener, OnTaskCompleteListener, DeferredHandler, ProviderInterface, Preference.OnPreferenceClickListener, EventFunction, EventTransformer, ErrorCallback, TaskListener {
    /**
     * Fixed at construction; a code that no case in a switch matches takes that method's default
     * branch.
     */
    public final int kind;

		@Override
		public Object apply(Object obj) {
	        // Kind 18 reads the input as a session event; any other kind reads it as a database,
	        // so passing the wrong type throws ClassCastException.
	        switch (kind) {
	            case 18:
	                return encodeEvent((SessionEvent) obj);
	            default:
	                return loadContexts((SQLiteDatabase) obj);
	        }
	    }

	private byte[] encodeEvent(SessionEvent event) {
	    return EventEncoders.sessionEncoder.encode(event).getBytes(Charset.forName("UTF-8"));
	}

    private List loadContexts(SQLiteDatabase db) {
        // Joining on events keeps only contexts that some event refers to, and DISTINCT lists each
        // such context once; an empty events table gives an empty list.
        Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList contexts = new ArrayList();
            while (cursor.moveToNext()) {
                RecordBuilder builder = ContextBuilders.builder();
                builder.setName(cursor.getString(1));
                // Column 2 holds the stored integer code, which PriorityCodes.fromValue maps back
                // to a priority value.
                builder.priority = PriorityCodes.fromValue(cursor.getInt(2));
                String extras = cursor.getString(3);
                // A null extras column gives a null payload; otherwise the text is Base64 decoded
                // with default flags, and malformed text throws IllegalArgumentException out of
                // this method.
                builder.payload = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                contexts.add(builder.build());
            }
            return contexts;
        } finally {
            cursor.close();
        }
    }

	@Override
	public void onReady(DeferredValue consentService) {

	}

	public ComponentDispatcher(int kind) {
		this.kind = kind;
	}

    @Override
    public void logMessage(MessageWrapper message) {
    	Log.e("V", message.text);
    }

    @Override
    public void onComplete(Task task) {
    	// A successful task logs Completed, a failed one logs its exception text, and an
    	// unsuccessful task whose exception is null logs nothing.
    	if (task.isSuccessful()) {
            Log.d("ˀ", "Completed");
		} else if (task.getException() != null) {
	         Log.d("ˀ", task.getException().toString());
		}
    	
    }

	@Override
	public void onFailure(Exception exception) {

	}

	@Override
    public Task then(Object obj) {
        // Kind 26 expects a config snapshot and any other kind a config update; either way the
        // input is ignored and a task already completed with a null result is returned.
        switch (this.kind) {
            case 26:
                return emptyTask(
                    (ConfigSnapshot) obj
                );

            default:
                return emptyTask(
                    (ConfigUpdate) obj
                );
        }
    }

	@Override
    public Object createComponent(SessionService container) {
        // Kind 0 uses AbtRegistrar, 6 to 9 give executors, 20 to 22 use TransportRegistrar, 24
        // uses FirebaseInstallationsRegistrar, 25 builds the user-agent publisher, and every other
        // kind uses FirebaseSessionsRegistrar.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.ʺ(
                    container
                );
            case 6:
                // Kinds 6, 7 and 8 each return the value of a different lazy holder in
                // ExecutorsRegistrar, cast to ScheduledExecutorService.
                return (ScheduledExecutorService) ExecutorsRegistrar.ʺ.get();
            case 7:
                return (ScheduledExecutorService) ExecutorsRegistrar.ʼ.get();
            case 8:
                return (ScheduledExecutorService) ExecutorsRegistrar.ʻ.get();
            case 9:
                LazyValue executorsRegistrar = ExecutorsRegistrar.ʺ;
                return DefaultExecutor.INSTANCE;
            case 20:
                return TransportRegistrar.ʼ(
                    container
                );
            case 21:
                return TransportRegistrar.ʻ(
                    container
                );
            case 22:
                return TransportRegistrar.ʺ(
                    container
                );
            case 24:
                return FirebaseInstallationsRegistrar.ʺ(
                    container
                );
            case 25:
                Set<LibraryVersion> libraryVersions = container.setOf(
                    LibraryVersion.class
                );
                PreferenceStore instance = PreferenceStore.instance;
                // The outer read skips the lock once a store exists, and the second read under the
                // class lock stops two threads that both saw null from each building one.
                if (instance == null) {
                    synchronized (PreferenceStore.class) {
                        instance = PreferenceStore.instance;
                        if (instance == null) {
                            instance = new PreferenceStore(0);
						    PreferenceStore.instance = instance;
                        }
                    }
                }
                return new UserAgentPublisher(
                    libraryVersions,
                    instance
                );
            default:
                return FirebaseSessionsRegistrar.ʿ(
                    container
                );
        }
    }

    @Override
    public void onError(Exception error) {
        switch (this.kind) {
            // Kind 1 prints the stack trace; every other kind logs the error with the settings
            // fetch message.
            case 1:
                error.printStackTrace();
                return;
            default:
                Log.e(
                    "FirebaseCrashlytics",
                    "Error fetching settings.",
                    error
                );
        }
    }

    private Task emptyTask(ConfigUpdate reponse) {
        return TaskUtils.forResult(
            null
        );
    }

    private Task emptyTask(ConfigSnapshot snapshot) {
        return TaskUtils.forResult(
            null
        );
    }
	@Override
	public boolean onPreferenceClick(Preference preference) {
	      // Every path returns true, so the click counts as handled even when nothing is shown.
	      Activity activity = ManagePrivacyConsentPreference.findActivity(preference.ˎ);
	      if (activity.isFinishing() || activity.isDestroyed()) {
	          return true;
	        }
	     ConsentFormListener listener = new ConsentFormListener();

	        ConsentFormLoader formLoader = (ConsentFormLoader) ConsentHost.from(activity).formLoader.get();
	        ThreadUtil.checkMainThread();
	        LockedState lockedState = (LockedState) ConsentHost.from(activity).consentInfo.get();
	        // With no consent state yet, the listener gets code 0 on the main thread and nothing
	        // else happens.
	        if(lockedState==null) {
	            ThreadUtil.mainHandler.post(new ListenerNotifier(listener, 0));
	            return true;
	        }
            // Not required takes precedence over an existing form and reports code 2. Otherwise a
            // loaded form is shown, or code 3 is reported if the loader has none.
            if (lockedState.formHolder.current.get() != null || lockedState.getStatus() == LockedState.STATUS_NOT_REQUIRED) {
                if (lockedState.getStatus() == LockedState.STATUS_NOT_REQUIRED) {
                    ThreadUtil.mainHandler.post(new ListenerNotifier(listener, 2));
                } else {

                    ConsentState form = (ConsentState) formLoader.formRef.get();
                    if (form == null) {
                        ThreadUtil.mainHandler.post(new ListenerNotifier(listener, 3));
                    } else {
                        form.show(activity, listener);
                        // After the form is shown, a DispatchRunnable with code 23 is queued on
                        // the loader's own executor.
                        formLoader.executor.execute(new DispatchRunnable(formLoader, 23));
                    }

                }

            } else {
                // With no form and consent still required, code 1 is posted first, and a retry of
                // the consent info request may follow.
                ThreadUtil.mainHandler.post(new ListenerNotifier(listener, 1));
                if (lockedState.consentInfoUpdateHasBeenCalled()) {
                    boolean retryInProgress;
                    synchronized (lockedState.lock) {
                        retryInProgress = lockedState.retryRequestInProgress;
                    }
                    if (!retryInProgress){
                        // The flag is set before the retry task is queued, so a later click that
                        // reads it does not start a second retry.
                        lockedState.setRetryRequestInProgress(true);
                        AdRequestConfig requestParameters = lockedState.requestParameters;
                        TaggedAdapter  adapter = new TaggedAdapter (lockedState, 21);
                        ListenerHolder holder = new ListenerHolder (lockedState, 20);
                        ConsentHost consentHost = lockedState.host;
                        // The retry task gets the host, the activity, the stored request
                        // parameters and two callbacks on the consent state built with codes 21
                        // and 20.
                        qe retryTask = new qe(consentHost, activity, requestParameters, adapter, holder);
                        consentHost.backgroundExecutor.execute(retryTask);
                        return true;
                    }
                }
                // Reached when the consent info update was never called or a retry is already
                // running; the warning reports both values.
                Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + lockedState.consentInfoUpdateHasBeenCalled() + ", retryRequestIsInProgress=" + lockedState.retryRequestIsInProgress());
            }

	        return true;
		}
}
