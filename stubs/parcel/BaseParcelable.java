// Stand-in for Play services' AbstractSafeParcelable; compile only.
package parcel;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    public int describeContents() { return 0; }
}
