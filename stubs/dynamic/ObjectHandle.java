// Stand-in for Play services' IObjectWrapper; compile only.
package dynamic;

import android.os.IInterface;

public interface ObjectHandle extends IInterface {
}
