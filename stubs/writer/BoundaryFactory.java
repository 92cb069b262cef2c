// Stand-in for Play services' SafeParcelWriter (the forms these parcels call); compile only.
package writer;

import android.os.Parcel;
import android.os.Parcelable;

public final class BoundaryFactory {
    /**
     * Writes nothing and returns 0, whereas SafeParcelWriter writes the header and returns its
     * start position.
     */
    public static int beginObjectHeader(Parcel parcel, int header) { return 0; }
    public static void finishObjectHeader(Parcel parcel, int start) { }
    public static void writeHeader(Parcel parcel, int id, int size) { }
    public static void writeString(Parcel parcel, int id, String value) { }
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) { }
}
