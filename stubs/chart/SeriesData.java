// Stand-in for a chart library's series data (label, x and y lists); compile only.
package chart;

public final class SeriesData {
    public Object labels;
    public Object xValues;
    public Object yValues;
}
