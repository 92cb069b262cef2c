/*
 * Settings manager that accepts every call and returns neutral values: an empty status list, an
 * empty version string, volume 1.0 and not muted. Only setInitListener and initialize have an
 * effect. The first stores the listener; the second logs an error and posts a type-0 DispatchTask
 * to the main handler, which later reports an empty status list to the listener.
 */
package ads.client;

import com.google.android.gms.internal.ads.G9;
import com.google.android.gms.internal.ads.ya;

import java.util.Collections;
import java.util.List;

import dynamic.ObjectHandleStub;
import util.AdLog;
import util.AdSizeUtil;

public final class NoOpAdManagerService extends SettingsManagerStub {
    /**
     * DispatchTask case 0 reads this field when the posted task runs, not when initialize is
     * called. A listener set after initialize but before the task runs is therefore still
     * notified, and a null listener is skipped.
     */
    public G9 listener;

    @Override
    public final void initialize() {
        AdLog.error("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
        AdSizeUtil.mainHandler.post(new DispatchTask(this, 0));
    }

    @Override
    public final List getStatusList() {
        return Collections.emptyList();
    }

    @Override
    public final String getVersionString() {
        return "";
    }

    @Override
    public final void setInitListener(G9 g9) {
        this.listener = g9;
    }

    @Override
    public final void setAppId(String appId) {
    }

    @Override
    public final void registerApp(ObjectHandleStub context, String appId) {
    }

    @Override
    public final void openApp(ObjectHandleStub context, String appId) {
    }

    @Override
    public final void setSettingName(String name) {
    }

    @Override
    public final void setMuted(boolean value) {
    }

    @Override
    public final float getVolume() {
        return 1.0F;
    }

    @Override
    public final boolean isMuted() {
        return false;
    }

    @Override
    public final void setPluginName(String name) {
    }

    @Override
    public final void setProvider(ya settings) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setVolume(float scale) {
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final void setAppControl(AppControlSettings appControl) {
    }

    @Override
    public final void setDimensions(ParcelableIntPair dimensions) {
    }
}
