// Stand-in for Play Core's binder base (a Binder that is its own interface); compile only.
package ipc;

import android.os.Binder;
import android.os.IBinder;

public class BaseBinder extends Binder {
    public BaseBinder(int flags) { }

    public IBinder asBinder() { return this; }
}
