/*
 * Parcelable carrying two strings as fields 1 and 2. finishObjectHeader is passed back the value
 * that beginObjectHeader returned, so the two calls must enclose every field write. CREATOR is a
 * ClientParcelCreator built with 0.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import writer.BoundaryFactory;

public final class StringPairParcelable extends BaseParcelable {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new ClientParcelCreator(0);

    public final String firstValue;
    public final String secondValue;

    public StringPairParcelable(String firstValue, String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int startFlux = BoundaryFactory.beginObjectHeader(parcel, 20293);

        BoundaryFactory.writeString(parcel, 1, firstValue);
        BoundaryFactory.writeString(parcel, 2, secondValue);

        BoundaryFactory.finishObjectHeader(parcel, startFlux);
    }
}
