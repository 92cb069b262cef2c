// Stand-in for AndroidX FragmentManager.LaunchedFragmentInfo (minified u2e4): who launched, request code.
package androidx.fragment.app;

public class u2e4 {
    public final String ˎ;
    public final int ˏ;

    public u2e4(String who, int requestCode) {
        this.ˎ = who;
        this.ˏ = requestCode;
    }
}
