package app.binder;

import android.os.IInterface;

/**
 * An interface of a Binder object.
 */
public interface BinderInterface extends IInterface {
}
