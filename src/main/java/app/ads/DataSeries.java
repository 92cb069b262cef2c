package app.ads;

import chart.SeriesData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Two forms: type 0 holds label, x and y arrays from series data. Type 1 is the banner holder: the
 * ad unit id, an empty analytics listener list, the ad view and its close listener, banner size 1.
 */
public final class DataSeries {
    public final Object analyticsListeners;
    public Object closeListener;
    public Object adView;
    public int bannerSize;
    public final Serializable adUnitId;

    public DataSeries(SeriesData data) {
        ArrayList xDataList = (ArrayList) data.xValues;
        int length = xDataList.size();
        // The label array has the x count's length. Fewer labels leave null slots at the end.
        analyticsListeners = (String[]) ((ArrayList) data.labels).toArray(new String[length]);
        int ss = xDataList.size();
        double[] ssInner = new double[ss];
        for (int i = 0; i < ss; i++) {
            // A null entry throws NullPointerException on unboxing, and a non-Double entry throws
            // ClassCastException.
            ssInner[i] = (Double) xDataList.get(i);
        }
        adView = ssInner;
        ArrayList yDataList = (ArrayList) data.yValues;
        int ss2 = yDataList.size();
        double[] ssInner2 = new double[ss2];
        for (int i = 0; i < ss2; i++) {
            ssInner2[i] = (Double) yDataList.get(i);
        }
        closeListener = ssInner2;
        // One zeroed int per x value.
        adUnitId = new int[length];
        bannerSize = 0;
    }

    public DataSeries(String text) {
        analyticsListeners = new ArrayList<>();
        adView = null;
        bannerSize = 1;
        closeListener = null;
        adUnitId = text;
    }
}
