/*
 * Keeps the deferred callback passed at construction beside a cache map that starts out empty.
 */
package consent;

import android.content.Context;

import java.util.HashMap;

import deferred.DeferredValue;

public final class ComponentCache {
    public final DeferredValue callback;
    public final HashMap cache = new HashMap();

    public ComponentCache(Context context, DeferredValue callback) {
        this.callback = callback;
    }
}
