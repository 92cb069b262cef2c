// Stand-in for Google Analytics' session preferences (last event time, session number, pending start, referrer).
package app.events;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class SessionState {
    public long timeoutMillis = 30L * 60L * 1000L;
    public final AtomicBoolean startPending = new AtomicBoolean();
    public final Recorded lastEventTime = new Recorded();
    public final Recorded sessionNumber = new Recorded();
    public final AtomicReference<String> referrer = new AtomicReference<>();

    /** True when no event was recorded within the timeout before now. */
    public boolean isExpired(long now) {
        return now - lastEventTime.value.get() > timeoutMillis;
    }

    public static final class Recorded {
        public final AtomicLong value = new AtomicLong();

        public void record(long v) {
            value.set(v);
        }
    }
}
