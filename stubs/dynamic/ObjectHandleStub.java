// Stand-in for Play services' IObjectWrapper.Stub; compile only.
package dynamic;

/**
 * An interface here, while the library Stub is an abstract Binder class.
 */
public interface ObjectHandleStub extends ObjectHandle {
}
