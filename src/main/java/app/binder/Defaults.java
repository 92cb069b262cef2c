/*
 * Holds a zero FLAGS constant; static initialization only fetches the class loader.
 */
package app.binder;

public abstract class Defaults {

    public static final int FLAGS = 0;

    static {
        Defaults.class.getClassLoader();
    }
}
