// Stand-in for a Play services looper handler (built with a kind); compile only.
package handlers;

import android.os.Handler;
import android.os.Looper;

public class LoopHandler extends Handler {
    public LoopHandler(Looper looper, int kind, boolean async) { super(looper); }
}
