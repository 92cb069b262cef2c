// Stand-in for the Google Mobile Ads IMobileAdsSettingManager stub base; compile only.
package ads.client;

import com.google.android.gms.internal.ads.G9;
import com.google.android.gms.internal.ads.ya;

import java.util.List;

import dynamic.ObjectHandleStub;

public abstract class SettingsManagerStub {
    public abstract void initialize();
    public abstract List getStatusList();
    public abstract String getVersionString();
    public abstract void setInitListener(G9 listener) throws android.os.RemoteException;
    public abstract void setAppId(String appId);
    public abstract void registerApp(ObjectHandleStub context, String appId);
    public abstract void openApp(ObjectHandleStub context, String appId);
    public abstract void setSettingName(String name);
    public abstract void setMuted(boolean muted) throws android.os.RemoteException;
    public abstract float getVolume();
    public abstract boolean isMuted();
    public abstract void setPluginName(String name);
    public abstract void setProvider(ya provider) throws android.os.RemoteException;
    public abstract void reset();
    public abstract void setVolume(float volume);
    public abstract void setEnabled(boolean enabled);
    public abstract void setAppControl(AppControlSettings settings);
    public abstract void setDimensions(ParcelableIntPair value);
}
