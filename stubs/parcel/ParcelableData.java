// Stand-in for a Play services internal parcelable request payload.
package parcel;

import android.os.Parcel;

import java.util.List;

public class ParcelableData {
    public ParcelableData(int version, List records) {
    }

    public void writeToParcel(Parcel parcel, int flags) {
    }
}
