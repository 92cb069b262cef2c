// Stand-in for the Google Mobile Ads web ad manager (minified l1.u2c7); compile only.
package l1;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.B4;

public final class u2c7 {
    public Context ˑ;
    public Listener ˢ;
    public ClickProcessor ˣ;

    public String ˑ() {
        return "";
    }

    public void z3(int height) {
    }

    public interface Listener {
        void ˎ(Object error) throws RemoteException;
        void a(int code) throws RemoteException;
        void ˁ() throws RemoteException;
        void ˍ() throws RemoteException;
        void ˀ() throws RemoteException;
    }

    public interface ClickProcessor {
        Uri ʺ(Uri uri, Context context, Object view, Object activity) throws B4;
    }
}
