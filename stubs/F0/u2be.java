// Stand-in for the confetti library's Size (minified F0.u2be): size in dp and mass (heavier pieces fall faster).
package F0;

public final class u2be {
    public final int sizeDp;
    public final float mass;

    public u2be(int sizeDp, float mass) {
        this.sizeDp = sizeDp;
        this.mass = mass;
    }
}
