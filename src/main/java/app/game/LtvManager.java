/*
 * Process-wide singleton that keeps a running long total in shared preferences. An ltv of -1 means
 * not yet loaded, so the first addLtv reads storage before adding. All three methods synchronize
 * on the instance, so load, add and save do not interleave. For example, with "120" stored,
 * addLtv(context, 30) loads 120, sets 150 and writes it back.
 */
package app.game;

import prefs.PreferenceProvider;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.text.NumberFormat;

import app.secure.PrefEncoder;

public final class LtvManager {
    public static final LtvManager INSTANCE;
    public long ltv;

    static {
        LtvManager ltvManager = new LtvManager();
        ltvManager.ltv = -1L;
        INSTANCE = ltvManager;
    }

    public final void addLtv(Context context, long value) {
        synchronized (this) {
            // Any negative value counts as not loaded, not only the initial -1.
            if (this.ltv < 0) {
                loadLtv(context);
            }
            // Zero and negative amounts leave the total untouched and skip the write.
            if (value > 0) {
                this.ltv += value;
                saveLtv(context);
            }
        }
    }

    public final void loadLtv(Context context) {
        synchronized (this) {
            String string = PreferenceProvider.getPreferences(context.getApplicationContext())
                    .getString(PrefEncoder.encode("pref_ltv_manager_value"), null);
            long stored = 0L;
            if (string != null) {
                try {
                    NumberFormat numberFormat = PrefEncoder.NUMBER_FORMAT;
                    // The stored text is decoded first and then parsed with the same NUMBER_FORMAT
                    // used by saveLtv. A missing key leaves the total at zero.
                    String decoded = PrefEncoder.decode(string);
                    stored = numberFormat.parse(decoded).longValue();
                } catch (Throwable th) {
                    // an unreadable value counts as zero
                }
            }
            this.ltv = stored;
        }
    }

    public final void saveLtv(Context context) {
        synchronized (this) {
            SharedPreferences.Editor edit = PreferenceProvider.getPreferences(context.getApplicationContext()).edit();
            NumberFormat numberFormat = PrefEncoder.NUMBER_FORMAT;
            // Key and value are both encoded with PrefEncoder, mirroring the decode in loadLtv.
            edit.putString(PrefEncoder.encode("pref_ltv_manager_value"), PrefEncoder.encode(numberFormat.format(this.ltv)));
            edit.apply();
        }
    }
}
