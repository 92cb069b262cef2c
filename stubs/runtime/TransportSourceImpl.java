// Stand-in for Firebase datatransport's TransportRuntime transport factory: open() gives a transport, send()
// drops the event (no backend here). Compile-level only.
package runtime;

import transport.Format;
import transport.Payload;
import transport.TransportSource;

public final class TransportSourceImpl implements TransportSource {
    public TransportSourceImpl open(String name, Format format, economy.KindFunction transform) {
        return this;
    }

    /**
     * Drops the payload and never invokes callback, unlike datatransport's schedule.
     */
    public void send(Payload payload, handlers.KindCallback callback) {
    }
}
