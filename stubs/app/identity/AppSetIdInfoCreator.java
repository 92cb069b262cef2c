// Stand-in for Play services' AppSet parcel creator (built with a kind); compile only.
package app.identity;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppSetIdInfoCreator implements Parcelable.Creator {
    public AppSetIdInfoCreator(int kind) { }

    /**
     * Returns null in this stub, whereas the real creator reads an AppSetIdInfo from the parcel.
     */
    public Object createFromParcel(Parcel parcel) { return null; }
    public Object[] newArray(int size) { return new Object[size]; }
}
