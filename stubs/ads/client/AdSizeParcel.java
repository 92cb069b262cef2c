// Stand-in for Google Mobile Ads' AdSizeParcel; compile only.
package ads.client;

import android.os.Parcel;

import parcel.BaseParcelable;

public class AdSizeParcel extends BaseParcelable {
    /**
     * This stub writes nothing to the parcel, whereas the real parcel writes its size fields.
     */
    public void writeToParcel(Parcel parcel, int flags) { }
}
