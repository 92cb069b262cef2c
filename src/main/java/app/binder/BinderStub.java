package app.binder;

import ipc.BaseBinder;

/**
 * Base class for Binder stubs.
 */
public abstract class BinderStub extends BaseBinder implements BinderInterface {

    public static final int FLAGS = 0;

    /**
     * Every stub passes 0 to the base constructor, and subclasses cannot pick another value.
     */
    protected BinderStub() {
        super(0);
    }
}
