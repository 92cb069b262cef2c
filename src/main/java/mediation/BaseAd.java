/*
 * Base for one interstitial source: subclasses provide show and may override the load and
 * readiness hooks. The float priority orders sources through compareTo, and onAdClosed reports a
 * close back to the dispatcher the source is attached to.
 */
package mediation;

import java.util.Random;

/**
 * One interstitial source of the mediation list. Sorting puts the lowest priority value first, so
 * priority 1 is tried before 2; the random fraction added by the caller breaks ties.
 */
public abstract class BaseAd implements Comparable {
    public static final Random RANDOM = new Random();

    public AdEventDispatcher dispatcher;
    /**
     * A float, so 1.37 sorts after 1.2 and before 2.0.
     */
    public float priority;

    public abstract boolean show();

    /**
     * Defaults to the runtime class's simple name, which getName passes on and which the
     * dispatcher puts into the analytics event name.
     */
    public String getNetworkName() {
        return getClass().getSimpleName();
    }

    public String getName() {
        return getNetworkName();
    }

    public boolean isAvailable() {
        return false;
    }

    /**
     * By default a loaded source is exactly an available one.
     */
    public boolean isLoaded() {
        return isAvailable();
    }

    public void load() {
    }

    public boolean supportsPreload() {
        return false;
    }

    /** Sources that cannot preload load one at a time: only the first of them in sorted order. */
    public boolean isSingleLoad() {
        return !supportsPreload();
    }

    public boolean isRewarded() {
        return false;
    }

    /**
     * Sends the close to the dispatcher, which clears adShown and logs the close; without a
     * dispatcher nothing happens.
     */
    public void onAdClosed() {
        if (dispatcher != null) {
            dispatcher.onClosed(this);
        }
    }

    @Override
    public int compareTo(Object other) {
        // Casts other to BaseAd, so sorting a list holding other element types throws
        // ClassCastException.
        return Float.compare(priority, ((BaseAd) other).priority);
    }
}
