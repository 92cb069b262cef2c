// Stand-in for Firebase's app/component registry (FirebaseApp + ComponentRuntime): init(Context) registers Remote Config.
package locator;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import config.ConfigService;

public final class ServiceLocator {
    private static ServiceLocator instance;
    private final Map<Class<?>, Object> services = new HashMap<>();

    private ServiceLocator(Context context) {
        services.put(ConfigService.class, new ConfigService(context));
    }

    /** Sets up the default instance once per process; later calls keep the first one. */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ServiceLocator(context);
        }
    }

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default ServiceLocator is not initialized in this process. Call ServiceLocator.init(Context) first.");
        }
        return instance;
    }

    /** The registered service of that type, or null. */
    public <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }
}
