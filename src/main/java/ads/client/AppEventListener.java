/*
 * Binder interface that receives a named app event together with a string payload.
 */
package ads.client;

import android.os.IInterface;

public interface AppEventListener extends IInterface {
    void onAppEvent(String name, String data);
}
