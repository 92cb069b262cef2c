package app.ads;

import chart.SeriesData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Two forms: type 0 holds label, x and y arrays from series data. Type 1 holds only text with an
 * empty label list.
 */
public final class DataSeries {
    public final Object labels;
    public Object yValues;
    public Object xValues;
    public int type;
    public final Serializable extra;

    public DataSeries(SeriesData data) {
        ArrayList xDataList = (ArrayList) data.xValues;
        int length = xDataList.size();
        // The label array has the x count's length. Fewer labels leave null slots at the end.
        labels = (String[]) ((ArrayList) data.labels).toArray(new String[length]);
        int ss = xDataList.size();
        double[] ssInner = new double[ss];
        for (int i = 0; i < ss; i++) {
            // A null entry throws NullPointerException on unboxing, and a non-Double entry throws
            // ClassCastException.
            ssInner[i] = (Double) xDataList.get(i);
        }
        xValues = ssInner;
        ArrayList yDataList = (ArrayList) data.yValues;
        int ss2 = yDataList.size();
        double[] ssInner2 = new double[ss2];
        for (int i = 0; i < ss2; i++) {
            ssInner2[i] = (Double) yDataList.get(i);
        }
        yValues = ssInner2;
        // One zeroed int per x value.
        extra = new int[length];
        type = 0;
    }

    public DataSeries(String text) {
        labels = new ArrayList<>();
        xValues = null;
        type = 1;
        yValues = null;
        extra = text;
    }
}
