// Stand-in for Play services' internal parcel helper constants.
package parcelutil;

public final class ParcelConstants {
    public static final int FLAGS = 0;
}
