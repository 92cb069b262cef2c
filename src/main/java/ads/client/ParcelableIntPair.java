/*
 * Parcelable pair of width and height, written as fields 1 and 2. Each int is preceded by
 * writeHeader with 4, and finishObjectHeader receives the value that beginObjectHeader returned,
 * so those two calls must enclose both writes.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import writer.BoundaryFactory;

public final class ParcelableIntPair extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableIntPair> CREATOR = new ClientParcelCreator(5);

    public final int width;
    public final int height;

    public ParcelableIntPair(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int startFlux = BoundaryFactory.beginObjectHeader(parcel, 20293);

        BoundaryFactory.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.width);

        BoundaryFactory.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.height);

        BoundaryFactory.finishObjectHeader(parcel, startFlux);
    }
}
