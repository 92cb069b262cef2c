/*
 * Declares an empty interface that adds no methods, for types to implement as a marker.
 */
package executor;

public interface ExecutorMarker {

}
