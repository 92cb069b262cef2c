// Stand-in for the Google Mobile Ads initialization listener binder interface (minified G9); compile only.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import java.util.List;

public interface G9 {
    void x1(List statuses) throws RemoteException;
}
