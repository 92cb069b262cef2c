/*
 * Continuation that keeps Owner.collectSubscribers' working values (iterator, maps, current
 * SdkType and element) between suspensions. resume stores the result and calls that method again
 * with this object.
 */
package app.session;

import coroutines.ContinuationBase;

import java.util.Iterator;
import java.util.Map;

import locks.Resolver;

public final class StateMachine extends ContinuationBase {

    public final Owner owner;
    public Object result;
    public int label;

    public Resolver dependency;

    public Object element;

    public SdkType type;
    public Iterator entryIterator;

    public Map sourceMap;
    public Map resultMap;

    public StateMachine(Owner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // OR-ing in 1 << 31 sets only the sign bit, so a label of 2 becomes 0x80000002 and its low
        // bits survive.
        this.label |= 1 << 31;
        return owner.collectSubscribers(this);
    }
}
