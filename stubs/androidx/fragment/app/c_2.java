// Stand-in for AndroidX FragmentManager (minified c_2): runs committed add/replace operations on the
// host activity's containers (at the next main-loop turn, or at once via j() = executePendingActions).
package androidx.fragment.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;

import fragments.FragmentRegistry;

public class c_2 {
    public final Activity host;
    /** Fragments launched for a result, oldest first. */
    public final ArrayDeque<u2e4> ˢ = new ArrayDeque<>();
    /** The active fragments. */
    public final FragmentRegistry ʼ = new FragmentRegistry();
    private final ArrayList<u2ba> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public c_2(Activity host) {
        this.host = host;
    }

    /** findFragmentById: the newest fragment in that container, or with that id. */
    public u2cb ˤ(int id) {
        return ʼ.findById(id);
    }

    void enqueue(u2ba transaction) {
        pending.add(transaction);
        handler.post(this::j);
    }

    /** executePendingActions. */
    public void j() {
        while (!pending.isEmpty()) {
            u2ba transaction = pending.remove(0);
            for (u2ba.Op op : transaction.ops) {
                apply(op);
            }
        }
    }

    private void apply(u2ba.Op op) {
        ViewGroup container = op.containerId != 0 ? (ViewGroup) host.findViewById(op.containerId) : null;
        if (op.command == 2) {
            for (u2cb old : ʼ.inContainer(op.containerId)) {
                if (container != null && old.view != null) {
                    container.removeView(old.view);
                }
                ʼ.remove(old);
                old.onDestroy();
            }
        }
        u2cb fragment = op.fragment;
        fragment.host = host;
        fragment.containerId = op.containerId;
        ʼ.add(fragment);
        // Fragments only get onCreate, onCreateView and onViewCreated here; AndroidX also moves
        // them to started and resumed along with the host.
        fragment.onCreate(null);
        if (container != null) {
            fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
            if (fragment.view != null) {
                container.addView(fragment.view);
                fragment.onViewCreated(fragment.view, null);
            }
        }
    }
}
