/*
 * Keeps the given listener in a final field for a later reader to fetch.
 */
package app.listener;

/**
 * Holds a listener for a later reader, by kind; 3 holds the HouseAdInterstitial whose web screen is open.
 */
public final class ListenerHolder {
    public final Object listener;

    public ListenerHolder(Object listener, int kind) {
        this.listener = listener;
    }
}
