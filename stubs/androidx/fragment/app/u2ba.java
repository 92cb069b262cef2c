// Stand-in for AndroidX BackStackRecord / FragmentTransaction (minified u2ba): collects add (1) and
// replace (2) operations; ʽ commits them to the fragment manager.
package androidx.fragment.app;

import java.util.ArrayList;

public class u2ba {
    static final class Op {
        final int containerId;
        final u2cb fragment;
        final int command;

        Op(int containerId, u2cb fragment, int command) {
            this.containerId = containerId;
            this.fragment = fragment;
            this.command = command;
        }
    }

    public final c_2 manager;
    final ArrayList<Op> ops = new ArrayList<>();
    private boolean committed;

    public u2ba(c_2 manager) {
        this.manager = manager;
    }

    /** doAddOp(containerViewId, fragment, tag, command). */
    public void ʾ(int containerId, u2cb fragment, String tag, int command) {
        ops.add(new Op(containerId, fragment, command));
    }

    /** commitInternal(allowStateLoss). */
    public int ʽ(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueue(this);
        return -1;
    }
}
