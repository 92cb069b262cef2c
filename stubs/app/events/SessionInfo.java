// Stand-in for a Google Analytics (measurement) internal session info parcel; compile only.
package app.events;

import android.os.Parcelable;

public class SessionInfo {
    public static Parcelable.Creator CREATOR;
}
