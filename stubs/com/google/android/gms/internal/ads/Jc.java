// Stand-in for a Google Mobile Ads load-callback binder interface (minified Jc); compile only.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Jc {
    void a(int errorCode) throws RemoteException;
}
