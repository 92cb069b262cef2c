// Stand-in for the UMP consent form's web client host (minified g2.u2cc); compile only.
package g2;

public final class u2cc {
    public u2bb ˏ;
    public boolean ː;
}
