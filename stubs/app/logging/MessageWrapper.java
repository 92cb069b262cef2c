// Stand-in for Play Core's logger (also common.MessageWrapper): formats "tag : message" for logcat "PlayCore".
package app.logging;

import android.util.Log;

import java.util.Locale;

public class MessageWrapper {
    public final String tag;

    public MessageWrapper(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String fmt, Object... args) {
        return tag + " : " + (args.length == 0 ? fmt : String.format(Locale.US, fmt, args));
    }

    public void info(String fmt, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, fmt, args));
        }
    }
}
