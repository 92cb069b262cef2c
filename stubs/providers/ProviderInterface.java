// Stand-in for a Play services message logger callback (compile-level; unrelated to provider.ProviderInterface).
package providers;

import reporting.MessageWrapper;

public interface ProviderInterface {
    void logMessage(MessageWrapper message);
}
