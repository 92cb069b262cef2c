// Stand-in for a Google Analytics (measurement) internal event parcel; compile only.
package app.events;

import android.os.Parcelable;

public class EventParcel {
    public static Parcelable.Creator CREATOR;
}
