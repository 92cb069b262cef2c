// Stand-in for Play Core's service connection manager (also app.binder.ConnectionManager). The service it connects
// to is the local review stand-in, so process() runs the call at once on the connector's (main-thread) handler.
package app.binder;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

import app.logging.MessageWrapper;

public class ServiceConnector {
    public final Object lock = new Object();
    public final Collection sources = new ArrayList();
    public final AtomicInteger bindCount = new AtomicInteger();
    public MessageWrapper logger = new MessageWrapper("ServiceConnector");
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void process(ServiceConnector connector, SafeTask task) {
        // The task runs at once on the calling thread here, while Play Core posts it to the
        // handler after binding.
        task.run();
    }

    public Handler getHandler() {
        return handler;
    }
}
