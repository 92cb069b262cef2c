// Stand-in for the Google Mobile Ads web ad manager (minified l1.u2c7); compile only.
package l1;

import android.content.Context;
import android.net.Uri;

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
        void ˎ(Object error);
        void a(int code);
        void ˁ();
        void ˍ();
        void ˀ();
    }

    public interface ClickProcessor {
        Uri ʺ(Uri uri, Context context, Object view, Object activity) throws B4;
    }
}
