// Stand-in for a Google Analytics (measurement) internal user property parcel; compile only.
package app.events;

import android.os.Parcelable;

public class UserAttribute {
    public static Parcelable.Creator CREATOR;
}
