/*
 * Serves several unrelated roles that reuse the same three fields, so which methods make sense
 * depends on the constructor used. As a file region for U2_2, coins is the start offset, nextTime
 * the length and source a FileChannel. As a coin balance, coins is the count and source an
 * optional LevelCallback whose top bar is refreshed on save. As a failure deadline tracker, coins
 * is the deadline, nextTime the last failure time plus 50 and source the first exception. As a
 * rate limiter, source is the lock and coins the interval.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.U2_2;
import com.google.android.gms.internal.ads.wF;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

import app.timing.TimeSource;

import app.adapter.TaggedAdapter;
import app.level.LevelCallback;
import app.secure.PrefEncoder;
import prefs.PreferenceStore;

public final class CoinWallet implements U2_2 {
    public long coins;
    public long nextTime;
    public Object source;

    public CoinWallet() {
        // Long.MIN_VALUE + 1 serves as the unset marker that handleFailure tests for in both coins
        // and nextTime.
        this.coins = -9223372036854775807L;
        this.nextTime = -9223372036854775807L;
    }

    public CoinWallet(FileChannel fileChannel, long start, long length) {
        this.source = fileChannel;
        this.coins = start;
        this.nextTime = length;
    }

    @Override // com.google.android.gms.internal.ads.U2_2
    public final long ʺ_2() {
        // Returns the region length given at construction.
        return this.nextTime;
    }

    @Override // com.google.android.gms.internal.ads.U2_2
    public final void ʻ(MessageDigest[] messageDigestArr, long offset, int length) throws IOException {
        // Maps length bytes starting at the region start plus offset. The offset is relative to
        // the region, not the file.
        MappedByteBuffer map = ((FileChannel) this.source).map(FileChannel.MapMode.READ_ONLY, this.coins + offset, length);
        map.load();
        for (MessageDigest messageDigest : messageDigestArr) {
            // Each update consumes the buffer, so the position is rewound so every digest sees the
            // same bytes.
            map.position(0);
            messageDigest.update(map);
        }
    }

    public CoinWallet(long initialCoins) {
        // With nextTime at Long.MIN_VALUE, nextTime + coins in shouldRun is far below any clock
        // reading, so the first call always passes. The fresh Object in source is the lock for
        // setCoins and shouldRun.
        this.nextTime = Long.MIN_VALUE;
        this.source = new Object();
        this.coins = initialCoins;
    }

    /**
     * Leaves every field at its default of zero or null.
     */
    public CoinWallet(int kind) {
    }

    public void earnCoins(Context context, String eventName, int coinsEarned) {
        this.coins += coinsEarned;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("virtual_currency_name", "coin");
        bundle.putString("item_name", eventName);
        bundle.putInt("value", coinsEarned);
        bundle.putLong("coins", this.coins);
        analytics.logEvent("earn_virtual_currency", bundle);
        saveCoins(context);
    }

    public void saveCoins(Context context) {
        TaggedAdapter taggedAdapter = null;
        try {
            taggedAdapter = new TaggedAdapter(context);
            long balance = this.coins;
            SharedPreferences.Editor edit =
                    ((SharedPreferences) ((PreferenceStore) taggedAdapter.target).preferences).edit();
            // The balance is stored as NUMBER_FORMAT text, with key and value each run through
            // PrefEncoder.encode. Storage failures are swallowed below, so the in-memory balance
            // can get ahead of the saved one.
            edit.putString(PrefEncoder.encode("COINS_COUNT"), PrefEncoder.encode(PrefEncoder.NUMBER_FORMAT.format(balance)));
            edit.apply();
        } catch (Throwable th) {
            if (taggedAdapter != null) {
                taggedAdapter.target = null;
            }
        }
        LevelCallback callback = (LevelCallback) this.source;
        // With no LevelCallback in source, the save still happens but no top bar is updated.
        if (callback != null) {
            callback.activity.topBar.setCoins(this.coins);
        }
    }

    public void setCoins(long balance) {
        synchronized (this.source) {
            this.coins = balance;
        }
    }

    public void handleFailure(Exception exception) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Only the first exception is kept. Later ones become suppressed exceptions on it when the
        // deadline is reached.
        if (((Exception) this.source) == null) {
            this.source = exception;
        }
        // The deadline is set once, to now + 200, and only if wF.C, read under the wF.A lock, is
        // not positive. Otherwise it stays unset and this method never throws.
        if (this.coins == -9223372036854775807L) {
            int i;
            synchronized (wF.A) {
                i = wF.C;
            }
            if (i <= 0) {
                this.coins = elapsedRealtime + 200;
            }
        }
        long deadline = this.coins;
        // For example, a first failure at 1000 sets the deadline to 1200. A failure at 1210 then
        // throws the first exception with the new one suppressed, and all state resets for a fresh
        // cycle.
        if ((deadline != -9223372036854775807L) && elapsedRealtime >= deadline) {
            Exception first = (Exception) this.source;
            if (first != exception) {
                first.addSuppressed(exception);
            }
            Exception pending = (Exception) this.source;
            this.source = null;
            this.coins = -9223372036854775807L;
            this.nextTime = -9223372036854775807L;
            throw sneakyThrow(pending);
        }
        this.nextTime = elapsedRealtime + 50;
    }

    public boolean shouldRun() {
        synchronized (this.source) {
            TimeSource.INSTANCE.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // For example, with an interval of 1000 and a last run at 5000, a call at 5800 returns
            // false. A call at 6000 returns true and records 6000.
            if (this.nextTime + this.coins > elapsedRealtime) {
                return false;
            }
            this.nextTime = elapsedRealtime;
            return true;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
