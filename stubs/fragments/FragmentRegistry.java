// Stand-in for AndroidX FragmentStore: the fragment manager's active fragments.
package fragments;

import androidx.fragment.app.u2cb;

import java.util.ArrayList;
import java.util.List;

public class FragmentRegistry {
    private final ArrayList<u2cb> active = new ArrayList<>();

    public void add(u2cb fragment) {
        // Accepts the same fragment twice, while the library store throws IllegalStateException
        // when it is already added.
        active.add(fragment);
    }

    public void remove(u2cb fragment) {
        active.remove(fragment);
    }

    public u2cb find(String who) {
        for (u2cb f : active) {
            if (f.who.equals(who)) {
                return f;
            }
        }
        return null;
    }

    public u2cb findById(int id) {
        for (int i = active.size() - 1; i >= 0; i--) {
            if (active.get(i).containerId == id) {
                return active.get(i);
            }
        }
        return null;
    }

    public List<u2cb> inContainer(int containerId) {
        List<u2cb> list = new ArrayList<>();
        for (u2cb f : active) {
            if (f.containerId == containerId) {
                list.add(f);
            }
        }
        return list;
    }
}
