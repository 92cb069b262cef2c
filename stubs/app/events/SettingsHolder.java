// Stand-in for Google Analytics' config/log holder (zzag/zzgi style): a logger and numbered feature switches.
package app.events;

import android.util.Log;

import java.util.BitSet;

public class SettingsHolder {
    public final Logger logger = new Logger();
    public final BitSet switches = new BitSet();
    // Log channels of the upload code (H6).
    public final Logger debug = new Logger(), verbose = new Logger(), info = new Logger(), warn = new Logger(), error = new Logger();

    public boolean isSet(int index) {
        return switches.get(index);
    }

    public static final class Logger {
        /**
         * Every channel logs at INFO under tag FA with no isLoggable check, unlike Analytics,
         * which uses each channel's own priority.
         */
        public void info(String message) {
            Log.i("FA", message);
        }

        public void infoValue(Long value, String message) {
            Log.i("FA", message + ": " + value);
        }

        public void log(String message) {
            Log.i("FA", message);
        }

        public void logValue(Object value, String message) {
            Log.i("FA", message + ": " + value);
        }

        public void logValues(Object first, Object second, String message) {
            Log.i("FA", message + ": " + first + ", " + second);
        }
    }
}
