// Stand-in for Play Core's service connection manager (also app.binder.ConnectionManager); compile only.
package app.binder;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

import app.logging.MessageWrapper;

public class ServiceConnector {
    public final Object lock = new Object();
    public final Collection sources = new ArrayList();
    public final AtomicInteger bindCount = new AtomicInteger();
    public MessageWrapper logger;

    public static void process(ServiceConnector connector, SafeTask task) { }

    public Handler getHandler() { return null; }
}
