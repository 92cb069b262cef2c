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
        int xCount = xDataList.size();
        double[] xValues = new double[xCount];
        for (int i = 0; i < xCount; i++) {
            // A null entry throws NullPointerException on unboxing, and a non-Double entry throws
            // ClassCastException.
            xValues[i] = (Double) xDataList.get(i);
        }
        adView = xValues;
        ArrayList yDataList = (ArrayList) data.yValues;
        int yCount = yDataList.size();
        double[] yValues = new double[yCount];
        for (int i = 0; i < yCount; i++) {
            yValues[i] = (Double) yDataList.get(i);
        }
        closeListener = yValues;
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
