/*
 * Base type for a value that may be present, read through isPresent and get.
 */
package app.compat.optional;

import java.io.Serializable;

public abstract class Optional implements Serializable {
    public abstract Object get();

    public abstract boolean isPresent();
}
