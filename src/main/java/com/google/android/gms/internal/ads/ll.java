package com.google.android.gms.internal.ads;

import client.ClientFlags;
import util.AdLog;
import adsparams.ParamLogger;

import java.util.concurrent.ConcurrentHashMap;

public final class ll implements Runnable {

    public final int ˎ;

    public final Pb ˏ;

    public ll(Pb holder, int i) {
        this.ˎ = i;
        this.ˏ = holder;
    }

    @Override
    public final void run() {
        switch (this.ˎ) {
            case 0:
                Pb holder = this.ˏ;
                ((ml) holder.ː).ʺ.ʻ((ConcurrentHashMap) holder.ˏ, false);
                return;
            case 1:
                Pb holder2 = this.ˏ;
                ((ml) holder2.ː).ʺ.ʻ((ConcurrentHashMap) holder2.ˏ, true);
                return;
            default:
                Pb holder3 = this.ˏ;
                pl paramManager = ((ml) holder3.ː).ʺ;
                ConcurrentHashMap params = (ConcurrentHashMap) holder3.ˏ;
                if (params.isEmpty()) {
                    AdLog.warn("Empty paramMap.");
                } else {
                    paramManager.ʺ(params);
                    String encode = paramManager.ʿ.ʺ(params);
                    ParamLogger.log(encode);
                    if (((Boolean) ClientFlags.INSTANCE.flags.get(p7.jc)).booleanValue() || paramManager.ʾ) {
                        paramManager.ʼ.execute(new ql(paramManager, encode, 1));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
