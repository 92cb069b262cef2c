// Stand-in for Google Mobile Ads' AdRequestParcel; compile only.
package ads.client;

import android.os.Parcel;

import parcel.BaseParcelable;

public class AdRequestParcel extends BaseParcelable {
    /**
     * This stub writes nothing to the parcel, whereas the real parcel writes its request fields.
     */
    public void writeToParcel(Parcel parcel, int flags) { }

    public boolean contentEquals(AdRequestParcel other) { return other == this; }
}
