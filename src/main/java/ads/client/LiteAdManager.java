/*
 * Declares the ad manager contract as an Android IInterface. It covers lifecycle calls from
 * prepare to destroy, one load entry point, setters for listeners, callbacks and options, and
 * queries for state and ad details. Several values come in pairs, such as setAdManager with
 * getAdManager and setContext with getWrappedContext.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.internal.ads.S5;
import com.google.android.gms.internal.ads.sc;
import com.google.android.gms.internal.ads.w7;

import dynamic.ObjectHandle;

public interface LiteAdManager extends IInterface {

    void stopLoading();
    void destroy();
    FullScreenCallbackInfo getFullScreenCallback();
    void setAdInspectorListener(AdInspectorListenerDelegate delegate);
    void setAppEventListener(AppEventReceiver receiver);
    void setFullScreenCallback(FullScreenCallback callback);
    void setCorrelator(S5 correlator);
    void setManualImpressionsEnabled(boolean enabled);
    void setAdEventCallback(AdEventCallback callback);
    void setImmersiveMode(boolean enabled);
    String getMediationAdapterClassName();
    void cleanup();
    void pause();
    boolean isReady();
    AdEventCallback getAdListener();
    void setNativeAdOptions(sc options);
    void start();
    AppEventListener getAdInfo();
    boolean isInitialized();
    /**
     * Takes both the request and the callback for the result and returns nothing, so an
     * implementation reports the load outcome through the callback.
     */
    void loadAd(AdRequestParcel request, AdLoadCallback callback);
    /**
     * The context arrives wrapped in an ObjectHandle rather than as a platform object, and
     * getWrappedContext hands back the same wrapper type.
     */
    void setContext(ObjectHandle wrappedContext);
    AdManagerFrontend getAdManager();
    void setAdRequestListener(AppEventListener listener);
    void setAdListener(AdClientListener listener);
    void prepare();
    void setRewardedListener(RewardedListener listener);
    Bundle getAdMetadata();
    AdSizeParcel getAdSize();
    void resume();
    String getAdUnitId();
    /**
     * Gives the caller an immediate yes or no for one request.
     */
    boolean isAdRequestAllowed(AdRequestParcel adRequest);
    String getResponseId();
    void show();
    void destroyAd();
    boolean isLoaded();
    void setAdEventListener(AdEventListener listener);
    ObjectHandle getWrappedContext();
    void recordImpression();
    void stop();
    void setVideoOptions(w7 options);
    void setAdManager(AdManagerFrontend adManager);

}
