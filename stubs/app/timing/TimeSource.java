// Stand-in for a library clock holder (TimeSource.INSTANCE.clock). Compile-level only.
package app.timing;

public final class TimeSource {
    public static final TimeSource INSTANCE = new TimeSource();
    public final Object clock = new Object();
}
