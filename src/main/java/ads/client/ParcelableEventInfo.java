/*
 * Parcelable holding a label, a code, AdRequestParcel details and a count. equals and hashCode use
 * label, code and details but not count, so two instances that differ only in count are equal and
 * hash the same.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import parcel.BaseParcelable;
import writer.BoundaryFactory;

public final class ParcelableEventInfo extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableEventInfo> CREATOR = new ClientParcelCreator(4);

    public final String label;
    public final int code;
    public final AdRequestParcel details;
    public final int count;

    public ParcelableEventInfo(String label, int code, AdRequestParcel details, int count) {
        this.label = label;
        this.code = code;
        this.details = details;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ParcelableEventInfo) {
            ParcelableEventInfo that = (ParcelableEventInfo) o;
            String thatLabel = that.label;
            // label is dereferenced directly, so equals needs a non-null label. Details are
            // compared with contentEquals, not equals.
            return label.equals(thatLabel) && code == that.code && details.contentEquals(that.details);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.label, this.code, this.details);
    }

    /**
     * The fields are written as numbers 1 to 4 between the begin and finish header calls. Each raw
     * int is preceded by writeHeader with 4.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int startFlux = BoundaryFactory.beginObjectHeader(parcel, 20293);

        BoundaryFactory.writeString(parcel, 1, label);

        BoundaryFactory.writeHeader(parcel, 2, 4);
        parcel.writeInt(code);

        BoundaryFactory.writeParcelable(parcel, 3, details, flags);

        BoundaryFactory.writeHeader(parcel, 4, 4);
        parcel.writeInt(count);

        BoundaryFactory.finishObjectHeader(parcel, startFlux);
    }
}
