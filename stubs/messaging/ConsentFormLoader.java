// Stand-in for the UMP SDK's consent form loader: holds the loaded form, loads on its executor.
package messaging;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormLoader {
    public final AtomicReference<Object> formRef = new AtomicReference<>();
    public final Executor executor = ThreadUtil.mainHandler::post;

    public ConsentFormLoader(Context context) {
    }

    /** Loads a form (a local placeholder form) when none is held. */
    public void load() {
        // Creates a form at once, while UMP downloads its form.
        formRef.compareAndSet(null, new ConsentState(this));
    }
}
