/*
 * Runnable that carries a holder object and an integer kind. Kinds 0 and 1 pass the holder's map
 * to the same call with false and true. Any other kind sends a non-empty map to the parameter
 * manager, encodes it, logs the result and may schedule a follow-up task.
 */
package com.google.android.gms.internal.ads;

import client.ClientFlags;
import util.AdLog;
import adsparams.ParamLogger;

import java.util.concurrent.ConcurrentHashMap;

public final class ll implements Runnable {

    public final int kind;

    public final Pb holder;

    public ll(Pb holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ml) holder.ː).ʺ.ʻ((ConcurrentHashMap) holder.ˏ, false);
                return;
            case 1:
                ((ml) holder.ː).ʺ.ʻ((ConcurrentHashMap) holder.ˏ, true);
                return;
            default:
                pl paramManager = ((ml) holder.ː).ʺ;
                ConcurrentHashMap params = (ConcurrentHashMap) holder.ˏ;
                // An empty map only triggers a warning and nothing is encoded or sent.
                if (params.isEmpty()) {
                    AdLog.warn("Empty paramMap.");
                } else {
                    paramManager.ʺ(params);
                    String encode = paramManager.ʿ.ʺ(params);
                    ParamLogger.log(encode);
                    // A new ql with the encoded string is handed off only when the client flag
                    // p7.jc or the manager's ʾ field is true.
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
