/*
 * Routes many unrelated callbacks through one class: the int kind fixed at construction picks a
 * role, and target holds the object that role works on. Roles include handling WebView messages
 * for an ad session service, reading remote-config values with a defaults fallback, storing
 * consent states, starting analytics sessions, dispatching API calls by auth state, and forwarding
 * menu, layout, media and fragment-result events. Most instance methods begin by casting target to
 * the type their role expects. A method must therefore only be called on an instance whose kind
 * produced a matching target, or the cast throws ClassCastException. Constructors set kind, and
 * target comes from the constructor or is assigned afterwards, as forContext does.
 */
package app.adapter;

import reporting.MessageWrapper;
import reporting.CrashReporter;
import reporting.CrashReportingController;

import tasks.TaskUtils;
import json.JsonConfig;
import json.JsonWriter2;
import ads.client.AdSessionStore;
import ads.client.SessionService;
import app.events.ConsentController;
import app.events.ConsentStore;
import app.events.ConsentPort;
import app.events.ConsentType;
import app.events.SettingsHolder;
import app.events.ConsentStatus;
import app.events.SessionState;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import androidx.fragment.app.c_2;
import androidx.fragment.app.u2ce;
import androidx.fragment.app.u2e4;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.n5;
import com.google.android.gms.internal.ads.ps;
import com.google.android.gms.internal.ads.us;
import com.google.android.gms.internal.ads.zp;

import layout.LayoutCallbacks;
import layout.LayoutHelper;
import layout.LayoutParamsWrapper;

import window.WindowHolder;

import lifecycle.AppLifecycleObserver;
import lifecycle.LifecycleListener;
import lifecycle.LockedState;

import games.ApiCall;
import games.AuthState;
import games.ApiCallTask;
import games.AuthManager;
import games.GamesLog;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

import menu.ComponentCallback;
import menu.MenuItemSource;
import menu.MenuBuilder;

import callback.LifecycleCallback;

import config.ConfigService;
import config.ConfigValues;

import configstore.ConfigSource;
import configstore.ConfigSnapshot;
import configstore.ConfigCache;

import prefs.PreferenceStore;

import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskListener;
import tasks.TaskExecutor;

import boundary.BoundaryFactory;

import playback.CompletionCallback;

import peer.PeerCallback;

import remote.PeerListener;

import api.ApiRequest;
import errors.ApiError;

import client.StubAdapter;
import client.ClientAdapter;

import parcel.ParcelableData;

import media.MediaHolder;

import message.DataAccessor;

import settings.AppSettings;

import prefs.PreferenceProvider;

import result.ResultCallback;

import eventstore.EventStore;

import host.ApplicationHolder;

import parcelutil.ParcelConstants;

import provider.ProviderInterface;

import runner.TaskRunnable;

import locator.ServiceLocator;

import fragments.FragmentRegistry;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedAdapter implements WebMessageListenerBoundaryInterface, TaskListener, PeerListener, MediaViewListener, ResultCallback, androidx.activity.result.u2bb, LayoutCallbacks, ComponentCallback, LifecycleListener, ProviderInterface, LifecycleCallback {
    // Selects which role this instance plays; target's type depends on it.
    public final int kind;
    /**
     * Null after the (int, boolean) constructor until a caller assigns it; config getters treat a
     * null target as "no values".
     */
    public Object target;

    /**
     * Sets only kind; the boolean is ignored and target stays null.
     */
    public TaggedAdapter(int i, boolean z) {
        this.kind = i;
    }

    public TaggedAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 5 wraps the context's shared preferences in a PreferenceStore built with mode 3.
     */
    public TaggedAdapter(Context context) {
        this.kind = 5;
        final SharedPreferences preferences = PreferenceProvider.getPreferences(context);
        this.target = new PreferenceStore(preferences, 3);
    }

    /**
     * Kind 26 copies the given entries into a fresh EnumMap keyed by ConsentType, so later
     * setConsent calls change only this copy and never the caller's map.
     */
    public TaggedAdapter(EnumMap map) {
        this.kind = 26;
        final EnumMap map1 = new EnumMap<>(ConsentType.class);
        this.target = map1;
        map1.putAll(map);
    }

    /**
     * Kind 6 holds the crash reporter that then() uses; the string argument is ignored.
     */
    public TaggedAdapter(CrashReporter crashReporter, String s) {
        this.kind = 6;
        this.target = crashReporter;
    }

    /**
     * Kind 19 gets an AdSessionStore, kind 26 an empty consent map, and every other kind a
     * SparseIntArray, which is what clear() expects.
     */
    public TaggedAdapter(int i) {
        this.kind = i;
        switch (i) {
            case 19: {
                final AdSessionStore adSessionStore = new AdSessionStore();
                this.target = adSessionStore;
                // Seeds the blocked set with one entry; setAdMobExtras removes this same entry
                // when its bundle sets _emulatorLiveAds.
                adSessionStore.blocked.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            }
            case 26:
                this.target = new EnumMap<>(ConsentType.class);
                return;
            default:
                this.target = new SparseIntArray();
                return;
        }
    }

    @Override 
    public Object get() {
        // Kind 9 returns target as is; every other kind expects target to be another TaggedAdapter
        // wrapping a Context and builds a new EventStore on each call.
        switch (this.kind) {
            default: {
                final Context context = (Context) ((TaggedAdapter) this.target).target;
                final int version = Integer.valueOf(EventStore.DB_VERSION);
                return new EventStore(context, "com.google.android.datatransport.events", version);
            }
            case 9:
                return this.target;
        }

    }

    @Override 
    public String[] getSupportedFeatures() {
        // Features advertised to the WebView boundary layer; array-buffer support matches the
        // payload-type switch in onPostMessage.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override 
    public void onComplete(final MediaView mediaView) {
        // The completion callback is optional; when it is null the event is dropped.
        final CompletionCallback completionCallback = ((MediaHolder) this.target).completionCallback;
        if (completionCallback != null) {
            completionCallback.onCompleted();
        }
    }

    /**
     * The remaining media-view events are accepted and ignored.
     */
    @Override 
    public void onEnterFullscreen(final MediaView mediaView) {
    }

    @Override 
    public void onExitFullscreen(final MediaView mediaView) {
    }

    @Override 
    public void onFullscreenBackground(final MediaView mediaView) {
    }

    @Override 
    public void onFullscreenForeground(final MediaView mediaView) {
    }

    @Override 
    public void onPause(final MediaView mediaView) {
    }

    @Override 
    public void onPlay(final MediaView mediaView) {
    }

    @Override 
    public void onPostMessage(final WebView webView, final InvocationHandler invocationHandler, final Uri uri, final boolean b, final InvocationHandler replyProxyHandler) {
        final WebMessageBoundaryInterface webMessageBoundaryInterface;
        final InvocationHandler[] portHandlers;
        webMessageBoundaryInterface = (WebMessageBoundaryInterface)BoundaryFactory.cast(WebMessageBoundaryInterface.class, invocationHandler);
        portHandlers = webMessageBoundaryInterface.getPorts();
        final ConsentPort[] ports = new ConsentPort[portHandlers.length];
        InvocationHandler portHandler;
        ConsentPort consentPort;
        // Each raw port handler is cast to a boundary port and wrapped in a ConsentPort built with
        // mode 2, keeping the array in the same order as the message's ports.
        for (int i = 0; i < portHandlers.length; ++i) {
            portHandler = portHandlers[i];
            consentPort = new ConsentPort(2);
            consentPort.target = (WebMessagePortBoundaryInterface)BoundaryFactory.cast(WebMessagePortBoundaryInterface.class, portHandler);
            ports[i] = consentPort;
        }
        DataAccessor dataAccessor;
        // With binary payloads enabled, payload type 0 gives a string accessor and type 1 an
        // array-buffer accessor, and any other type leaves the accessor null, so the message is
        // silently skipped. Without the flag the plain getData string is used.
        if (FeatureFlags.BINARY_PAYLOADS.isEnabled()) {
            final WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface)BoundaryFactory.cast(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            switch (webMessagePayloadBoundaryInterface.getType()) {
                case 0: {
                    dataAccessor = new DataAccessor(webMessagePayloadBoundaryInterface.getAsString());
                    break;
                }
                case 1: {
                    dataAccessor = new DataAccessor(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
                    break;
                }
                default: {
                    dataAccessor = null;
                    break;
                }
            }
        }
        else {
            dataAccessor = new DataAccessor(webMessageBoundaryInterface.getData());
        }
        if (dataAccessor != null) {
            final JsReplyProxyBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface)BoundaryFactory.cast(JsReplyProxyBoundaryInterface.class, replyProxyHandler);
            final PeerHolder orCreatePeer = (PeerHolder)replyProxy.getOrCreatePeer(new PeerCallback(replyProxy, 4));
            // The holder is cast before the payload kind is checked, so a target of the wrong type
            // fails even for messages that would later be rejected.
            final zp holder = (zp)this.target;
            final int kind = dataAccessor.kind;
            // Only string payloads (accessor kind 0) continue; any other kind throws
            // IllegalStateException, which is not caught here.
            if (kind != 0) {
                String s;
                if (kind != 0) {
                    if (kind != 1) {
                        s = "Unknown";
                    }
                    else {
                        s = "ArrayBuffer";
                    }
                }
                else {
                    s = "String";
                }
                throw new IllegalStateException("Wrong data accessor type detected. " + s + " expected, but got " + "String");
            }
            try {
                // Expects JSON such as {"method":"startSession","data":{"adSessionId":"a1"}}.
                // Invalid JSON or a missing method, data or adSessionId raises JSONException,
                // which is logged and ends handling.
                final JSONObject jsonObject = new JSONObject(dataAccessor.value);
                final String method = jsonObject.getString("method");
                final String adSessionId = jsonObject.getJSONObject("data").getString("adSessionId");
                final boolean isStart = method.equals("startSession");
                final SessionService sessionService = (SessionService)holder.ˏ;
                // startSession hands the id to the service. finishSession acts only when the id is
                // in the sessions map, and removes the entry after the call on it. Any other
                // method name is ignored.
                if (isStart) {
                    SessionService.startSession(sessionService, adSessionId);
                    return;
                }
                if (!method.equals("finishSession")) {
                    return;
                }
                final us session = (us)((HashMap)sessionService.sessions).get(adSessionId);
                if (session != null) {
                    session.ʺ();
                    ((HashMap)sessionService.sessions).remove(adSessionId);
                }
                return;
            }
            catch (final JSONException ex) {
                ps.ˏ("Error parsing JS message in JavaScriptSessionService.", ex);
            }
        }
    }

    @Override 
    public void onVolumeChange(final MediaView mediaView, final float n) {
    }

    @Override 
    public String toString() {
        switch(this.kind){
            case 26: {
                // Builds "1" followed by one status code for each ConsentType in declaration
                // order, using UNSET's code for types with no entry or a null entry. With two
                // types, the first set to API and the second missing, the result is "1" + API.code
                // + UNSET.code.
                StringBuilder sb = new StringBuilder("1");
                ConsentStatus consentStatus;
                for (ConsentType consentType: ConsentType.values()) {
                    consentStatus = (ConsentStatus) ((EnumMap)target).get(consentType);
                    if (consentStatus == null) {
                        consentStatus = ConsentStatus.UNSET;
                    }
                    sb.append(consentStatus.code);
                }
                return sb.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override 
    public Object createLifecycleObserver() {
        // Creates a new observer for the held Application on each call.
        final Application application = (Application)((ApplicationHolder)this.target).application;
        return new AppLifecycleObserver(application);
    }

    @Override 
    public void onMenuChanged(final MenuItemSource menuItemSource, final boolean b) {
        ((WindowHolder)this.target).setMenuSource(menuItemSource);
    }

    public void setAdMobExtras(final Bundle bundle) {
        // Stores the bundle in the extras under AdMobAdapter's class name. The bundle must be
        // non-null, because getBoolean is called on it after it is stored.
        final AdSessionStore adSessionStore = (AdSessionStore)this.target;
        adSessionStore.getClass();
        final String name = AdMobAdapter.class.getName();
        adSessionStore.extras.putBundle(name, bundle);
        // A true _emulatorLiveAds unblocks the entry seeded by the kind-19 constructor. Removing
        // an entry already removed changes nothing.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            adSessionStore.blocked.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    @Override 
    public boolean onOpenMenu(final MenuBuilder menuBuilder) {
        final WindowHolder target = (WindowHolder)this.target;
        final Window.Callback callback = target.window.getCallback();
        // Notifies the window's callback only when one is installed, and reports the menu as
        // handled in every case.
        if (callback != null) {
            callback.onMenuOpened(108, menuBuilder);
        }
        return true;
    }

    @Override 
    public void release() {
        final LockedState target = (LockedState)this.target;
        // The flag is written under the LockedState's own lock, so code that checks loaded while
        // holding the same lock sees the reset.
        synchronized (target.lock) {
            target.loaded = false;
        }
    }

    public String serialize(final Object o) {
        final StringWriter writer = new StringWriter();
        try {
            final JsonConfig config = (JsonConfig)this.target;
            // The writer takes all its encoders and the null-skipping choice from the JsonConfig
            // target, so output depends only on that config and o.
            final JsonWriter2 jsonWriter2 = new JsonWriter2(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            jsonWriter2.write(o);
            jsonWriter2.finish();
            // finish() is followed by a flush so buffered output reaches the StringWriter before
            // its text is read.
            jsonWriter2.output.flush();
        }
        catch (final IOException ex) {}
        return writer.toString();
    }

    @Override 
    public void ˀ(final Object o) {
        final androidx.activity.result.u2ba result = (androidx.activity.result.u2ba)o;
        final c_2 target = (c_2)this.target;
        // Removes the head of the target's queue; when the queue is empty the result is logged and
        // dropped.
        final u2e4 launched = target.ˢ.pollFirst();
        if (launched == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        final FragmentRegistry registry = target.ʼ;
        final String who = launched.ˎ;
        // Finds the fragment by the entry's who id; an unknown id logs a warning and drops the
        // result.
        final androidx.fragment.app.u2cb fragment = registry.find(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        final int resultCode = result.ˎ;
        // Passes the entry's stored value, the result code and the result's data to the fragment.
        fragment.ˎ(launched.ˏ, resultCode, result.ˏ);
    }

    @Override 
    public int getRemainingSpace() {
        final LayoutHelper layoutHelper = (LayoutHelper)this.target;
        // Width minus the space already used; with a width of 1080 and 900 used this gives 180.
        return layoutHelper.width - layoutHelper.getUsedSpace();
    }

    /**
     * A remote-config flag's value, looked up like getStringValue; "true", "1", "yes", "y" and "on"
     * (any case) read true, anything else, a missing key included, false.
     */
    public boolean getBoolean(final String s) {
        // Trimming and root-locale lowercasing make " YES " read true, while "0", "false" or an
        // empty string read false.
        return getStringValue(s).trim().toLowerCase(java.util.Locale.ROOT).matches("true|1|yes|y|on");
    }

    /**
     * A remote-config number, the same as getLongValue (0 when missing).
     */
    public long getLong(final String s) {
        return getLongValue(s);
    }

    public boolean hasKey(final String s) {
        final ConfigValues target = (ConfigValues)this.target;
        // A null target, as forContext can leave, reports every key as absent.
        return target != null && target.containsKey(s);
    }

    @Override 
    public void transact(final ApiRequest apiRequest, final TaskCompletionSource taskCompletionSource) throws RemoteException {
        final n5 stub = (StubAdapter)((ClientAdapter)apiRequest).getStub();
        final Parcel obtain = Parcel.obtain();
        // The stub's interface token goes first, then a 1 followed by the data's fields, or a lone
        // 0 when target is null, so the receiver can tell the two cases apart.
        obtain.writeInterfaceToken(stub.ː);
        final int flags = ParcelConstants.FLAGS;
        final ParcelableData data = (ParcelableData)this.target;
        if (data == null) {
            obtain.writeInt(0);
        }
        else {
            obtain.writeInt(1);
            data.writeToParcel(obtain, 0);
        }
        try {
            // Sent as one-way transaction code 1 with no reply parcel, so the call does not wait
            // for the remote side. The finally block recycles the parcel even when transact
            // throws.
            stub.ˏ.transact(1, obtain, null, IBinder.FLAG_ONEWAY);
        }
        finally {
            obtain.recycle();
        }
        // The task is completed with null right after the send. If transact throws
        // RemoteException, the exception propagates and the task is left incomplete.
        taskCompletionSource.setResult(null);
    }

    public double getDoubleValue(final String s) {
        final ConfigValues values = (ConfigValues)this.target;
        double result = 0.0;
        // A null target yields 0.0 without a warning, unlike a key missing from both sources.
        if (values == null) {
            return 0.0;
        }
        final ConfigCache cache = values.cache;
        final ConfigSource primary = cache.primary;
        final ConfigSnapshot snapshot = primary.snapshot();
        Double fallback = null;
        Double n;
        // The primary snapshot is tried first; a missing snapshot or a JSONException for the key
        // both count as "not found".
        if (snapshot != null) {
            try {
                n = snapshot.json.getDouble(s);
            }
            catch (final JSONException ex) {
                n = null;
            }
        }
        else {
            n = null;
        }
        if (n != null) {
            // A hit in the primary source is recorded through cache.save with the primary snapshot
            // before the value is returned.
            cache.save(s, primary.snapshot());
            result = n;
        }
        else {
            // On a primary miss the defaults snapshot is tried. If it also misses, a warning names
            // the key and type "Double" and 0.0 is returned.
            final ConfigSnapshot defaults = cache.defaults.snapshot();
            if (defaults != null) {
                try {
                    fallback = defaults.json.getDouble(s);
                }
                catch (final JSONException ex2) {}
            }
            if (fallback != null) {
                result = fallback;
            }
            else {
                ConfigCache.warnMissing(s, "Double");
            }
        }
        return result;
    }

    /**
     * Same lookup order as getDoubleValue: primary snapshot, then defaults, then 0 with a "Long"
     * warning; a null target returns 0 silently.
     */
    public long getLongValue(final String s) {
        final ConfigValues values = (ConfigValues)this.target;
        long result = 0L;
        if (values == null) {
            return 0L;
        }
        final ConfigCache cache = values.cache;
        final ConfigSource primary = cache.primary;
        final ConfigSnapshot snapshot = primary.snapshot();
        Long fallback = null;
        Long n;
        if (snapshot != null) {
            try {
                n = snapshot.json.getLong(s);
            }
            catch (final JSONException ex) {
                n = null;
            }
        }
        else {
            n = null;
        }
        if (n != null) {
            cache.save(s, primary.snapshot());
            result = n;
        }
        else {
            final ConfigSnapshot defaults = cache.defaults.snapshot();
            if (defaults != null) {
                try {
                    fallback = defaults.json.getLong(s);
                }
                catch (final JSONException ex2) {}
            }
            if (fallback != null) {
                result = fallback;
            }
            else {
                ConfigCache.warnMissing(s, "Long");
            }
        }
        return result;
    }

    @Override 
    public int getLeftEdge(final View view) {
        final ViewGroup.MarginLayoutParams marginLayoutParams = (LayoutParamsWrapper)view.getLayoutParams();
        ((LayoutHelper)this.target).getClass();
        // Outer left edge: view left minus the left inset minus the left margin. A view at left
        // 100 with inset 8 and margin 16 gives 76.
        return view.getLeft() - ((LayoutParamsWrapper)view.getLayoutParams()).insets.left - marginLayoutParams.leftMargin;
    }

    public String getStringValue(final String s) {
        final ConfigValues values = (ConfigValues)this.target;
        if (values == null) {
            return "";
        }
        final ConfigCache cache = values.cache;
        final ConfigSource primary = cache.primary;
        // Same primary-then-defaults order as the numeric getters, reading through
        // ConfigCache.readString, which returns null for a miss.
        final String primaryValue = ConfigCache.readString(primary, s);
        String value = primaryValue;
        if (primaryValue != null) {
            cache.save(s, primary.snapshot());
            value = primaryValue;
        }
        else {
            final ConfigSource defaults = cache.defaults;
            final String defaultValue = ConfigCache.readString(defaults, s);
            if ((value = defaultValue) == null) {
                ConfigCache.warnMissing(s, "String");
                value = defaultValue;
            }
        }
        String result = value;
        // A key missing from both sources gets a warning and becomes ""; a null target returns ""
        // without one.
        if (value == null) {
            result = "";
        }
        return result;
    }

    @Override 
    public View getChildAt(final int n) {
        return ((LayoutHelper)this.target).childAt(n);
    }

    /**
     * Only valid for instances built by the int constructor with a kind other than 19 or 26, whose
     * target is a SparseIntArray.
     */
    public void clear() {
        ((SparseIntArray)this.target).clear();
    }

    @Override 
    public int getChildCount() {
        return ((LayoutHelper)this.target).childCount();
    }

    @Override 
    public int getRightEdge(final View view) {
        final ViewGroup.MarginLayoutParams marginLayoutParams = (LayoutParamsWrapper)view.getLayoutParams();
        ((LayoutHelper)this.target).getClass();
        // Outer right edge: view right plus the right inset plus the right margin, the mirror of
        // getLeftEdge.
        return view.getRight() + ((LayoutParamsWrapper)view.getLayoutParams()).insets.right + marginLayoutParams.rightMargin;
    }

    @Override 
    public Task then(final Object o) {
        final AppSettings appSettings = (AppSettings)o;
        // Null settings stop the crash-time send; the result is an already-completed task with a
        // null value, so the chain carries on without failing.
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", (Throwable)null);
            return TaskUtils.forResult((Object)null);
        }
        final CrashReporter target = (CrashReporter)this.target;
        final Task unsentReports = CrashReportingController.sendUnsentReports(target.controller);
        final CrashReportingController controller = target.controller;
        // Starts both the unsent-report send and the sender's run on the worker's executor. The
        // combined task finishes only after both have finished.
        return TaskUtils.whenAll((List)Arrays.asList(new Task[]{unsentReports, controller.sender.send(null, controller.worker.executor)}));
    }

    public void flushService() {
        ((u2ce)this.target).a.j();
    }

    public void removeChildAt(final int n) {
        final RecyclerView target = (RecyclerView)this.target;
        final View childAt = target.getChildAt(n);
        // A child found at n is passed to RecyclerView.g and has its animation cleared before
        // removal. The removal runs even when no child is found there.
        if (childAt != null) {
            RecyclerView.g(childAt);
            childAt.clearAnimation();
        }
        target.removeViewAt(n);
    }

    public void logError(final String s) {
        final MessageWrapper messageWrapper = new MessageWrapper(s, 1);
        ((TaggedAdapter)this.target).executeApiCall(messageWrapper);
    }

    public Task executeApiCall(final ApiCall apiCall) {
        final PreferenceStore preferenceStore = new PreferenceStore(apiCall, 17);
        final AuthManager authManager = (AuthManager)this.target;
        final AuthState authState = authManager.state.get();
        final String message = "Executing API call with authentication state: ".concat(String.valueOf(authState));
        final String tag = GamesLog.tag("GamesApiManager");
        // The message is logged only when verbose logging is enabled for the games log name.
        if (Log.isLoggable(GamesLog.config.name, Log.VERBOSE)) {
            Log.v(tag, message);
        }
        // An authenticated call runs at once with the stored auth result. A failed state yields a
        // task failed with status 4 and an uninitialized state one failed with status 10, neither
        // running the call.
        if (authState == AuthState.AUTHENTICATED) {
            return apiCall.execute(authManager.authResult.get());
        }
        if (authState == AuthState.AUTHENTICATION_FAILED) {
            return TaskUtils.forException(new ApiError(new Status(4, null, null, null)));
        }
        if (authState == AuthState.UNINITIALIZED) {
            return TaskUtils.forException(new ApiError(new Status(10, null, null, null)));
        }
        // Any other state queues the call. The runnable (mode 14) runs inline on the main thread
        // and otherwise on the background executor. The returned task belongs to a source that
        // this method never completes itself.
        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        final ApiCallTask apiCallTask = new ApiCallTask(preferenceStore, taskCompletionSource);
        final TaskRunnable taskRunnable = new TaskRunnable(authManager, 14, apiCallTask);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            taskRunnable.run();
        }
        else {
            TaskExecutor.background.execute(taskRunnable);
        }
        return taskCompletionSource.task;
    }

    public void checkForegroundOnStart() {
        final ConsentController target = (ConsentController)this.target;
        target.ensureInitialized();
        final SessionState session = target.getSession();
        final ConsentStore store = (ConsentStore)target.store;
        // getClass() is only a null check on the store's clock before wall-clock time is read; a
        // null clock throws NullPointerException here.
        store.clock.getClass();
        // An expired session only marks a start as pending. The start happens here only when the
        // process is in the foreground. Otherwise it waits for onForeground.
        if (session.isExpired(System.currentTimeMillis())) {
            target.getSession().startPending.set(true);
            final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills in this process's importance, which is compared with
            // foreground importance below.
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                target.getSettings().logger.info("Detected application was in foreground");
                store.clock.getClass();
                this.startSession(System.currentTimeMillis());
            }
        }
    }

    public void setConsentFromCode(final ConsentType consentType, final int n) {
        final ConsentStatus unset = ConsentStatus.UNSET;
        ConsentStatus consentStatus;
        // Maps numeric codes to statuses: -30 TCF, -20 and 0 API, -10 MANIFEST, 30 INITIALIZATION.
        // Any other code, 15 for example, stores UNSET.
        if (n != -30) {
            if (n != -20) {
                if (n != -10) {
                    if (n != 0) {
                        if (n != 30) {
                            consentStatus = unset;
                        }
                        else {
                            consentStatus = ConsentStatus.INITIALIZATION;
                        }
                    }
                    else {
                        consentStatus = ConsentStatus.API;
                    }
                }
                else {
                    consentStatus = ConsentStatus.MANIFEST;
                }
            }
            else {
                consentStatus = ConsentStatus.API;
            }
        }
        else {
            consentStatus = ConsentStatus.TCF;
        }
        ((EnumMap)this.target).put(consentType, consentStatus);
    }

    public void setConsent(final ConsentType consentType, final ConsentStatus consentStatus) {
        ((EnumMap)this.target).put(consentType, consentStatus);
    }

    public void onForeground(final boolean b, final long n) {
        // n is a wall-clock time in milliseconds, and the boolean is ignored. An expired session
        // marks a start as pending and flushes the store's database before the new time is
        // recorded.
        final ConsentController target = (ConsentController)this.target;
        target.ensureInitialized();
        target.assertReady();
        if (target.getSession().isExpired(n)) {
            target.getSession().startPending.set(true);
            ((ConsentStore)target.store).getDatabase().flush();
        }
        target.getSession().lastEventTime.record(n);
        // The pending flag may also have been set earlier by checkForegroundOnStart, so a deferred
        // start happens here.
        if (target.getSession().startPending.get()) {
            this.startSession(n);
        }
    }

    public boolean isPendingUpload() {
        final ConsentStore target = (ConsentStore)this.target;
        // True only when the token is null or empty and settings flag 3 is set; the initialization
        // check runs before the flag is read.
        if (TextUtils.isEmpty(target.token)) {
            final SettingsHolder settings = target.settings;
            ConsentStore.checkInitialized(settings);
            if (settings.isSet(3)) {
                return true;
            }
        }
        return false;
    }

    public void startSession(final long n) {
        final ConsentController target = (ConsentController)this.target;
        target.ensureInitialized();
        final ConsentStore store = (ConsentStore)target.store;
        // A disabled store makes this a no-op, leaving any pending start flag set.
        if (!store.isEnabled()) {
            return;
        }
        target.getSession().lastEventTime.record(n);
        store.clock.getClass();
        // Elapsed realtime is used only for the log line; event timestamps use n.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final SettingsHolder settings = target.getSettings();
        settings.logger.infoValue(elapsedRealtime, "Session started, time");
        // The session id is n in whole seconds: n = 1700000123456 gives 1700000123.
        final long sessionId = n / 1000L;
        target.getEventLogger().logEvent(n, sessionId, "auto", "_sid");
        target.getSession().sessionNumber.record(sessionId);
        // The pending flag is cleared after the _sid event and the session number are recorded,
        // and before the _s event is logged.
        target.getSession().startPending.set(false);
        final Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        target.getEventLogger().logBundle(n, bundle, "auto", "_s");
        final String value = target.getSession().referrer.get();
        // The _ssr event is logged only when a non-empty referrer is stored.
        if (!TextUtils.isEmpty(value)) {
            final Bundle referrerBundle = new Bundle();
            referrerBundle.putString("_ffr", value);
            target.getEventLogger().logBundle(n, referrerBundle, "auto", "_ssr");
        }
    }

    public static TaggedAdapter forContext(final Context context) {
        final TaggedAdapter taggedAdapter = new TaggedAdapter(2, false);
        try {
            // Reads config values from the service locator. An IllegalStateException triggers one
            // initialization with the application context and a single retry.
            taggedAdapter.target = ServiceLocator.getInstance().get(ConfigService.class).getValues();
        }
        catch (final IllegalStateException ex) {
            ServiceLocator.init(context.getApplicationContext());
            try {
                taggedAdapter.target = ServiceLocator.getInstance().get(ConfigService.class).getValues();
            }
            catch (final IllegalStateException | NullPointerException ex2) {
                // A second failure, or a NullPointerException on either try, leaves target null,
                // so the getters return 0, "" or false and hasKey returns false.
                taggedAdapter.target = null;
            }
        }
        catch (final NullPointerException ex) {
            taggedAdapter.target = null;
        }
        return taggedAdapter;
    }

    public static int countBatches(final int n, final int n2) {
        int n3 = 0;
        int n4 = 0;
        // Counts every time the running count n3 reaches n2 and resets it. With n2 ≥ 1, n3 never
        // exceeds n2, so the other branch does not run.
        for (int i = 0; i < n; ++i) {
            ++n3;
            if (n3 == n2) {
                ++n4;
                n3 = 0;
            }
            else if (n3 > n2) {
                n3 = 1;
                ++n4;
            }
        }
        int n5 = n4;
        // With n2 ≥ 1 the leftover stays below n2, so this check adds nothing and the result is n
        // / n2 rounded down: (5, 2) and (4, 2) both give 2. With n2 = 0 every item adds one, plus
        // one here, so (3, 0) gives 4.
        if (n3 + 1 > n2) {
            n5 = n4 + 1;
        }
        return n5;
    }
}
