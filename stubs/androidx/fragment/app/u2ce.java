// Stand-in for AndroidX FragmentController (minified u2ce): gives access to its fragment manager.
package androidx.fragment.app;

public class u2ce {
    public final c_2 a;

    public u2ce(c_2 manager) {
        this.a = manager;
    }
}
