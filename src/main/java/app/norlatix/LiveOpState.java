/*
 * Serves three unrelated users through one host object and two reused fields. As a live op record,
 * it pairs a LiveOpConfig with collected stars and the bonus flag, and fromJson rebuilds it from
 * saved JSON. As a ViewAnimationListener, it passes animation start and end to an
 * ActionBarContextView host, with bonusCollected marking a cancel. The remaining methods cast the
 * host to UF and use collectedStars as an index into a wE's ʼ array. Each method must only be
 * called on a state built for its role, or the host cast throws.
 */
package app.norlatix;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import com.google.android.gms.internal.ads.QG;
import com.google.android.gms.internal.ads.UF;
import com.google.android.gms.internal.ads.iq;
import com.google.android.gms.internal.ads.ps;
import com.google.android.gms.internal.ads.u2ce;
import com.google.android.gms.internal.ads.wE;
import com.google.android.gms.internal.ads.wG;

import org.json.JSONException;
import org.json.JSONObject;

import app.animation.ViewAnimationListener;

// The host is a LiveOpConfig, an ActionBarContextView or a UF, depending on the constructor used.
public final class LiveOpState implements ViewAnimationListener {
    public final Object host;
    /**
     * In the live op role, true once claimed; otherwise a flag set on cancel and cleared on start,
     * stopPlayback and disable.
     */
    public boolean bonusCollected;
    /**
     * Stars in the live op role; in the other roles, the value passed on animation end or an array
     * index.
     */
    public int collectedStars;

    public LiveOpState(LiveOpConfig config, int collectedStars, boolean bonusCollected) {
        this.host = config;
        this.collectedStars = collectedStars;
        this.bonusCollected = bonusCollected;
    }

    /**
     * collectedStars stays 0, and onAnimationEnd passes that value on.
     */
    public LiveOpState(ActionBarContextView actionBarContextView) {
        this.host = actionBarContextView;
        this.bonusCollected = false;
    }

    /**
     * The index is stored in collectedStars and selects the entry of a wE's ʼ array in the stream
     * checks below.
     */
    public LiveOpState(UF uf, int rendererIndex) {
        this.host = uf;
        this.collectedStars = rendererIndex;
        this.bonusCollected = false;
    }

    /**
     * Expects a "config" object plus "collectedStars" and "bonusCollected". Missing any of these
     * three logs and returns null. A broken inner config only logs, leaving the state with a null
     * config.
     */
    public static LiveOpState fromJson(JSONObject json) {
        try {
            JSONObject configJson = json.getJSONObject("config");
            LiveOpConfig liveOpConfig = null;
            try {
                liveOpConfig = new LiveOpConfig(configJson.getString("id"), configJson.getLong("startTime"), configJson.getLong("duration"), configJson.getInt("coins"), configJson.getInt("stars"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new LiveOpState(liveOpConfig, json.getInt("collectedStars"), json.getBoolean("bonusCollected"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isRendererEnabled(UF uf) {
        return uf.ˣ != 0;
    }

    @Override
    public void onAnimationEnd() {
        // After a cancel the end is ignored, so a cancelled animation does not also report an end.
        if (this.bonusCollected) {
            return;
        }
        ((ActionBarContextView) this.host).ˡ = null;
        ActionBarContextView.ʻ((ActionBarContextView) this.host, this.collectedStars);
    }

    @Override
    public void onAnimationCancel(View view) {
        // Only records the cancel for onAnimationEnd to check.
        this.bonusCollected = true;
    }

    @Override
    public void onAnimationStart() {
        // The flag is reset after notifying the host, so the new run can report its end.
        ActionBarContextView.ʺ((ActionBarContextView) this.host);
        this.bonusCollected = false;
    }

    public int getTrackState() {
        if (isRendererEnabled((UF) this.host)) {
            return 1;
        }
        return 0;
    }

    public void startPlayback() {
        UF uf = (UF) this.host;
        if (isRendererEnabled(uf)) {
            uf.J();
        }
    }

    /**
     * Also clears the flag that disable checks, so a disable right after this does nothing.
     */
    public void stopPlayback() {
        UF uf = (UF) this.host;
        ps.B(uf.ˣ == 0);
        uf.ʽ();
        this.bonusCollected = false;
    }

    public void updatePosition(long time, long currentPosition) {
        UF uf = (UF) this.host;
        if (isRendererEnabled(uf)) {
            uf.ˌ(time, currentPosition);
        }
    }

    public void enable(u2ce[] renderers, QG stream, long offsetUs, long positionUs, wG mediaPeriodId) {
        UF uf = (UF) this.host;
        uf.ˈ(renderers, stream, offsetUs, positionUs, mediaPeriodId);
    }

    /**
     * Acts only while the flag is set. It clears two fields of the host's ː object, calls ʾ and
     * clears the flag, so a second call does nothing.
     */
    public void disable() {
        if (this.bonusCollected) {
            UF uf = (UF) this.host;
            ps.B(uf.ˣ == 0);
            iq iqVar = uf.ː;
            iqVar.ː = null;
            iqVar.ˏ = null;
            uf.ʾ();
            this.bonusCollected = false;
        }
    }

    public void sendMessage(Object obj) {
        UF uf = (UF) this.host;
        // The message is forwarded only when the host's ˏ equals 2; otherwise it is dropped.
        if (uf.ˏ == 2) {
            uf.ʼ(1, obj);
        }
    }

    /**
     * True when the indexed entry differs from the host's ˤ. When they match, it is true only if
     * ˊ, ˎ or ˍ returns true.
     */
    public boolean isSourceReady(wE mediaPeriodInfo) {
        QG qG = mediaPeriodInfo.ʼ[this.collectedStars];
        UF uf = (UF) this.host;
        boolean streamChanged = uf.ˤ != qG;
        boolean readyAtStart = !streamChanged && uf.ˊ();
        if (!streamChanged && !readyAtStart) {
            if (!uf.ˎ() && !uf.ˍ()) {
                return false;
            }
        }
        return true;
    }

    /**
     * False when the entries differ; when they match, true for a null entry or when ˊ returns
     * true.
     */
    public boolean isCurrentStream(wE mediaPeriodInfo) {
        QG qG = mediaPeriodInfo.ʼ[this.collectedStars];
        UF uf = (UF) this.host;
        if (uf.ˤ != qG) {
            return false;
        }
        return qG == null || uf.ˊ();
    }

    public boolean isReadyToPlay() {
        return ((UF) this.host).ˊ();
    }

    /**
     * True only when the info and its indexed entry are non-null and equal to the host's ˤ, so a
     * null entry gives false here, unlike isCurrentStream.
     */
    public boolean isCurrentSource(wE mediaPeriodInfo) {
        UF currentRenderer = null;
        if (mediaPeriodInfo != null) {
            QG streamFromInfo = mediaPeriodInfo.ʼ[this.collectedStars];
            if (streamFromInfo != null) {
                UF uf = (UF) this.host;
                if (uf.ˤ == streamFromInfo) {
                    currentRenderer = uf;
                }
            }
        }
        return currentRenderer != null;
    }
}
