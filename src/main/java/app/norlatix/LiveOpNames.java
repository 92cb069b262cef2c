/*
 * Raw SparseArray subclass mapping live op types to name strings.
 */
package app.norlatix;

import android.util.SparseArray;

public final class LiveOpNames extends SparseArray {
}
