// Stand-in for the UMP SDK's holder of the currently available consent form.
package messaging;

import java.util.concurrent.atomic.AtomicReference;

public final class FormHolder {
    public final AtomicReference<Object> current = new AtomicReference<>();
}
