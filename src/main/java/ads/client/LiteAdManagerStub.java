/*
 * Answers the ad manager contract for the case named in its log message, where Google Play
 * services is missing or out of date. Each method has an empty body or returns a fixed value:
 * false, null, or a new empty Bundle. Only isAdRequestAllowed has effects: it logs an error,
 * queues a DispatchRunnable on AdSizeUtil.mainHandler and rejects the request. setAdManager is the
 * only setter that keeps its argument.
 */
package ads.client;

import android.os.Bundle;

import com.google.android.gms.internal.ads.S5;
import com.google.android.gms.internal.ads.sc;
import com.google.android.gms.internal.ads.w7;

import dynamic.ObjectHandle;
import runnables.DispatchRunnable;
import util.AdLog;
import util.AdSizeUtil;

public final class LiteAdManagerStub extends LiteAdManagerBase {

    /**
     * Holds whatever setAdManager last passed, including null. getAdManager does not return it.
     */
    public AdManagerFrontend adManager;

    /**
     * Logs that the lightweight SDK needs up-to-date Google Play services and refuses the request.
     * @param request The AdRequest
     * @return Always returns false
     */
    @Override
    public final boolean isAdRequestAllowed(AdRequestParcel request) {
        AdLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Handler.post only queues the runnable, so it runs later on that handler's thread, after
        // this method has already returned false. The value 29 is passed to DispatchRunnable as
        // given.
        AdSizeUtil.mainHandler.post(new DispatchRunnable(this, 29));
        return false;
    }

    @Override
    public final void cleanup() {
    }

    /**
     * Every lifecycle call from prepare through destroy is empty, so calling them in any order, or
     * repeatedly, changes nothing.
     */
    @Override
    public final void prepare() { }

    @Override
    public final void start() { }

    @Override
    public final void stop() { }

    @Override
    public final void pause() { }

    @Override
    public final void resume() { }

    @Override
    public final void destroy() { }

    /**
     * Both readiness checks report false whatever was called before, since loadAd never loads
     * anything.
     */
    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean isLoaded() {
        return false;
    }

    @Override
    public final void show() { }

    @Override
    public final void stopLoading() { }

    /**
     * Listener and callback setters discard their arguments, so this class never delivers an event
     * to them.
     */
    @Override
    public final void setAdEventCallback(AdEventCallback iAdEventCallback) { }

    @Override
    public final void setFullScreenCallback(FullScreenCallback iFullScreenCallback) { }

    @Override
    public final void setAdListener(AdClientListener iAdListener) { }

    @Override
    public final void setAppEventListener(AppEventReceiver iAppEventListener) { }

    @Override
    public final void setRewardedListener(RewardedListener iRewardedListener) { }

    @Override
    public final void setAdManager(AdManagerFrontend adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void setContext(ObjectHandle wrappedContext) { }

    @Override
    public final void setManualImpressionsEnabled(boolean manualImpressionsEnabled) { }

    @Override
    public final void setVideoOptions(w7 videoOptionsParcel) { }

    @Override
    public final void setAdInspectorListener(AdInspectorListenerDelegate adInspectorListenerDelegate) { }

    /**
     * These getters return null rather than empty objects, so callers must null-check each result.
     */
    @Override
    public final AdEventCallback getAdListener() {
        return null;
    }

    @Override
    public final AppEventListener getAdInfo() {
        return null;
    }

    /**
     * Unlike the other getters, this returns a new empty Bundle on every call, so callers can look
     * up keys without a null check.
     */
    @Override
    public final Bundle getAdMetadata() {
        return new Bundle();
    }

    @Override
    public final String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public final FullScreenCallbackInfo getFullScreenCallback() {
        return null;
    }

    /**
     * Reports false even after setAdManager or setContext has been called.
     */
    @Override
    public final boolean isInitialized() {
        return false;
    }

    @Override
    public final void setAdRequestListener(AppEventListener appAdRequestListener) { }

    @Override
    public final void setCorrelator(S5 adManagerCorrelator) { }

    @Override
    public final void setAdEventListener(AdEventListener iAdEventListener) { }

    @Override
    public final void destroyAd() { }

    @Override
    public final AdManagerFrontend getAdManager() {
        return null;
    }

    /**
     * Never invokes adLoadCallback, so a caller waiting on it gets no result from here.
     */
    @Override
    public final void loadAd(AdRequestParcel adRequest, AdLoadCallback adLoadCallback) { }

    @Override
    public final void recordImpression() { }

    @Override
    public final void setNativeAdOptions(sc nativeAdOptionsParcel) { }

    @Override
    public final AdSizeParcel getAdSize() {
        return null;
    }

    @Override
    public final String getResponseId() {
        return null;
    }

    @Override
    public final String getAdUnitId() {
        return null;
    }

    @Override
    public final ObjectHandle getWrappedContext() {
        return null;
    }

    /**
     * Ignored like the other option setters, so the immersive mode setting never takes effect.
     */
    @Override
    public final void setImmersiveMode(boolean immersiveModeEnabled) { }
}
