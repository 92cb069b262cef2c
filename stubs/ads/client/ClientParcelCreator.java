// Stand-in for the Google Mobile Ads client parcel creators (one class, built with a kind); compile only.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientParcelCreator implements Parcelable.Creator {
    public ClientParcelCreator(int kind) { }

    /**
     * Always null in this stub; real creators read the parcel into a new object.
     */
    public Object createFromParcel(Parcel parcel) { return null; }
    public Object[] newArray(int size) { return new Object[size]; }
}
