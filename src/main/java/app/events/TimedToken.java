package app.events;

import android.os.SystemClock;

/**
 * Immutable pair of a name and the elapsed-realtime moment at which it was created.
 */
public final class TimedToken {
   /** Name given at construction. */
   public final String name;

   /** {@link SystemClock#elapsedRealtime()} at construction. */
   public final long startTime;

   public TimedToken(EventManager adMobContext, String activityKey) {
      this.name = activityKey;
      adMobContext.clock().getClass();
      // Elapsed realtime ignores wall-clock changes, so differences between tokens measure
      // durations; clock() is only null-checked.
      this.startTime = SystemClock.elapsedRealtime();
   }
}
