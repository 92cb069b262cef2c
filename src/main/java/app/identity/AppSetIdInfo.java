/*
 * Parcelable pair of an app set ID string and an integer scope, created through
 * AppSetIdInfoCreator and written as one header-framed object.
 */
package app.identity;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import writer.BoundaryFactory;

public final class AppSetIdInfo extends BaseParcelable {
    public static final Parcelable.Creator<AppSetIdInfo> CREATOR = new AppSetIdInfoCreator(0);
    public final String appSetId;
    public final int scope;

    public AppSetIdInfo(String str, int i) {
        this.appSetId = str;
        this.scope = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = BoundaryFactory.beginObjectHeader(parcel, 20293);
        BoundaryFactory.writeString(parcel, 1, this.appSetId);
        // Field 2 is an int, so its header declares a 4-byte payload before the raw value.
        BoundaryFactory.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.scope);
        // Must follow every field write, closing the object opened at headerStart.
        BoundaryFactory.finishObjectHeader(parcel, headerStart);
    }
}
