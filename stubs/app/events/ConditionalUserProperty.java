// Stand-in for a Google Analytics (measurement) internal conditional user property parcel; compile only.
package app.events;

import android.os.Parcelable;

public class ConditionalUserProperty {
    public static Parcelable.Creator CREATOR;
}
