/*
 * Serves two roles depending on the constructor. With an activity and config it decides when to
 * ask for an in-app review. With no arguments it drives a group of view animations. For reviews,
 * active means eligible and callCount counts calls since the last prompt. A review request starts
 * near the threshold and its completion goes to ReviewRequestListener. Once pendingInfo holds a
 * ReviewToken, the next call launches the flow and stores the time, after which this instance
 * stays inactive. For animations, activity is the list, callCount the duration, reviewManager the
 * interpolator and active whether they are running.
 */
package app.game;

import app.compat.ViewAnimation;

import app.errors.StatusException;

import app.logging.MessageWrapper;

import app.callbacks.AnimationListener;

import prefs.PreferenceProvider;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;

import com.google.android.gms.common.api.Status;

import app.rating.ReviewController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import tasks.TaskCompletionSource;
import tasks.Task;

import app.binder.ConnectTask;
import app.binder.ServiceConnector;

import config.AdConfig;
import app.listeners.TaskListener;
import app.proxy.AnimationListenerProxy;
import app.review.RequestFlowCall;
import app.review.ReviewClient;
import app.review.ReviewToken;
import app.reviewerrors.ReviewErrorCodes;
import tasks.TaskUtils;

import ads.AdBaseActivity;

public final class RatingPrompter {
    public final Object activity;
    public boolean active;
    public long callCount;
    public final Object config;
    public Object pendingInfo;
    public Object reviewManager;

    public RatingPrompter(AdBaseActivity activity, AdConfig config) {
        this.activity = activity;
        this.config = config;
        SharedPreferences preferences = activity.getSharedPreferences(PreferenceProvider.getPreferenceName(activity), Context.MODE_PRIVATE);
        long lastRequest = preferences.getLong("PREF_LAST_RATING_REQUEST", -1L);
        this.callCount = preferences.getLong("PREF_RATING_REQUEST_CALLS", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        boolean eligible = false;
        // 2592000000 ms is 30 days, so a prompt is eligible if one was never recorded or the last
        // is over 30 days old.
        if (lastRequest == -1 || lastRequest + 2592000000L < currentTimeMillis) {
            eligible = true;
        }
        this.active = eligible;
    }

    public final void startAnimations() {
        if (this.active) {
            return;
        }
        // active false means not yet started. A second call while running does nothing.
        for (ViewAnimation animation : (ArrayList<ViewAnimation>) this.activity) {
            long duration = this.callCount;
            // A duration of -1, set by the no-argument constructor, means keep each animation's
            // own duration.
            if (duration >= 0) {
                animation.setDuration(duration);
            }
            Interpolator interpolator = (Interpolator) this.reviewManager;
            if (interpolator != null) {
                View view = (View) animation.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // The proxy in config is attached only when a listener is stored in pendingInfo.
            if (((AnimationListener) this.pendingInfo) != null) {
                animation.setListener((AnimationListenerProxy) this.config);
            }
            // Views that have been garbage-collected are skipped, but the group is still marked
            // active.
            View view = (View) animation.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        this.active = true;
    }

    public final void stopAnimations() {
        if (!this.active) {
            return;
        }
        for (ViewAnimation animation : (ArrayList<ViewAnimation>) this.activity) {
            animation.cancel();
        }
        this.active = false;
    }

    public final void maybeRequestReview(long minCalls) {
        ((AdConfig) this.config).getClass();
        if (this.active) {
            this.callCount++;
            AdBaseActivity activity = (AdBaseActivity) this.activity;
            // The request starts one call early and only while none is outstanding. For example,
            // with minCalls 5 it begins on the 4th counted call.
            if (this.callCount >= minCalls - 1 && ((ReviewController) this.reviewManager) == null) {
                Context applicationContext = activity.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = activity;
                }
                ReviewClient client = new ReviewClient(applicationContext);
                ReviewController controller = new ReviewController(client);
                this.reviewManager = controller;
                ReviewClient reviewClient = (ReviewClient) controller.client;
                Object[] args = {reviewClient.packageName};
                MessageWrapper logger = ReviewClient.LOGGER;
                logger.info("requestInAppReview (%s)", args);
                ServiceConnector connector = reviewClient.connection;
                Task task;
                // Without a service connection the result is an already-failed task carrying a
                // Status with code -1, so the listener still runs.
                if (connector == null) {
                    Object[] noArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore",
                                MessageWrapper.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
                    }
                    Locale locale = Locale.getDefault();
                    Integer errorCode = -1;
                    HashMap messages = ReviewErrorCodes.MESSAGES;
                    Integer lookupCode = -1;
                    // If code -1 has no entry in MESSAGES the detail part is an empty string.
                    String message = String.format(locale, "Review Error(%d): %s", errorCode,
                            !messages.containsKey(lookupCode) ? ""
                            : (String) messages.get(lookupCode)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ReviewErrorCodes.NAMES.get(lookupCode) + ")");
                    Status status = new Status(-1, message, null, null);
                    task = TaskUtils.forException(new StatusException(status));
                } else {
                    // Otherwise the request is posted to the connector's handler, and the returned
                    // task completes through the shared completion source.
                    TaskCompletionSource completionSource = new TaskCompletionSource();
                    RequestFlowCall call = new RequestFlowCall(reviewClient, completionSource, completionSource);
                    ConnectTask connectTask = new ConnectTask(connector, completionSource, completionSource, call);
                    connector.getHandler().post(connectTask);
                    task = completionSource.task;
                }
                task.addOnCompleteListener(new ReviewRequestListener(this, 0));
            }
            ReviewToken pendingInfo = (ReviewToken) this.pendingInfo;
            if (pendingInfo != null) {
                try {
                    ((ReviewController) this.reviewManager).launch(activity, pendingInfo).addOnCompleteListener(new TaskListener(2));
                } catch (ActivityNotFoundException e) {
                    Log.d("\u02c0", e.toString());
                }
                activity.getSharedPreferences(PreferenceProvider.getPreferenceName(activity), Context.MODE_PRIVATE).edit()
                        .putLong("PREF_LAST_RATING_REQUEST", System.currentTimeMillis())
                        .putLong("PREF_RATING_REQUEST_CALLS", 0L).apply();
                this.reviewManager = null;
                this.pendingInfo = null;
                // After launching, this instance ignores further calls. A new 30-day window only
                // begins when a later prompter is constructed.
                this.active = false;
            } else if (this.callCount <= minCalls) {
                activity.getSharedPreferences(PreferenceProvider.getPreferenceName(activity), Context.MODE_PRIVATE).edit()
                        .putLong("PREF_RATING_REQUEST_CALLS", this.callCount).apply();
            }
        }
    }

    public RatingPrompter() {
        // -1 marks no duration override. config holds the proxy wrapping this, which
        // startAnimations attaches to each animation.
        this.callCount = -1L;
        this.config = new AnimationListenerProxy(this);
        this.activity = new ArrayList<>();
    }

}
