// Stand-in for AndroidX webkit's BoundaryInterfaceReflectionUtil.castToSuppLibClass: a proxy of the interface over the handler.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryFactory {
    public static Object cast(Class<?> type, InvocationHandler handler) {
        return handler == null ? null : Proxy.newProxyInstance(BoundaryFactory.class.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
