// Stand-in for the UMP SDK's consent-information request runnable (minified qe). Run on the
// background executor: answers as a device without the consent service would, from the request's
// debug geography (EEA: privacy options required and a form loaded; otherwise not required; an
// answered status is kept), then calls the success listener on the main thread.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import events.AdRequestConfig;
import messaging.ConsentFormLoader;
import messaging.ConsentHost;
import messaging.ConsentInfoUpdateFailureListener;
import messaging.ConsentInfoUpdateSuccessListener;
import messaging.FormError;
import messaging.LockedState;
import messaging.ThreadUtil;

public final class qe implements Runnable {
    private final ConsentHost host;
    private final Activity activity;
    private final AdRequestConfig params;
    private final Object onSuccess;
    private final Object onFailure;

    public qe(ConsentHost host, Activity activity, AdRequestConfig params, Object onSuccess, Object onFailure) {
        this.host = host;
        this.activity = activity;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        LockedState state = (LockedState) host.consentInfo.get();
        if (params == null || activity == null) {
            state.setRetryRequestInProgress(false);
            ThreadUtil.mainHandler.post(() -> {
                if (onFailure instanceof ConsentInfoUpdateFailureListener) {
                    ((ConsentInfoUpdateFailureListener) onFailure).onConsentInfoUpdateFailure(new FormError(1, "Invalid consent request."));
                }
            });
            return;
        }
        // The answer does not change within a run: only an unknown status is decided.
        if (state.status == LockedState.STATUS_UNKNOWN) {
            // Only a debug geography of 1, UMP's EEA value, makes consent required here. The real
            // SDK asks its server, so a request with no debug geography always gets "not required"
            // in this stub.
            state.status = params.debugGeography == 1 ? LockedState.STATUS_REQUIRED : LockedState.STATUS_NOT_REQUIRED;
        }
        if (state.status == LockedState.STATUS_REQUIRED) {
            ConsentFormLoader loader = (ConsentFormLoader) host.formLoader.get();
            loader.load();
            state.formHolder.current.set(loader.formRef.get());
        }
        state.setRetryRequestInProgress(false);
        ThreadUtil.mainHandler.post(() -> {
            if (onSuccess instanceof ConsentInfoUpdateSuccessListener) {
                ((ConsentInfoUpdateSuccessListener) onSuccess).onConsentInfoUpdateSuccess();
            }
        });
    }
}
