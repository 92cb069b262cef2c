package app.game;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import analytics.EventLogger;
import app.ads.DataSeries;

/**
 * Paid-event listener by kind; 10 is the banner (target: its DataSeries holder): the value raises
 * the lifetime value and goes to the banner's analytics loggers.
 */
public final class PaidEventListener implements g1.u2cb {
    public final Object target;
    public final int kind;

    public PaidEventListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void ʿ(S0.u2bc adValue) {
        if (kind != 10) {
            return;
        }
        DataSeries holder = (DataSeries) target;
        if (holder.adView != null) {
            Context context = ((View) holder.adView).getContext();
            LtvManager.INSTANCE.addLtv(context.getApplicationContext() != null ? context.getApplicationContext() : context, adValue.ˏ);
        }
        ArrayList loggers = (ArrayList) holder.analyticsListeners;
        for (int i = 0; i < loggers.size(); i++) {
            ((EventLogger) loggers.get(i)).logAdRevenue(adValue.ˏ, (String) adValue.ˑ, adValue.ː, (String) holder.adUnitId, null);
        }
    }
}
