// Stand-in for Google Mobile Ads' paid-event parcel (AdValue on the wire); compile only.
package ads.client;

import android.os.Parcelable;

public final class PaidEventParcel {
    /**
     * CREATOR stays null in this stub, unlike the real parcel.
     */
    public static Parcelable.Creator CREATOR;

    public int precisionType;
    public String currencyCode;
    public long valueMicros;
}
