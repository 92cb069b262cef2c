/*
 * A source of one value, fetched by calling get.
 */
package app.compat.optional;

public interface Supplier {
    Object get();
}
