// Stand-in for the confetti library's Party (minified D0.u2bc): position, angles, colours, sizes, shapes, lifetime,
// speed, and ˁ the settled emitter config.
package D0;

public final class u2bc {
    public final E0.u2bb timing;
    public G0.u2ba ʺ = new G0.u2ba();
    public double[] ʻ = new double[]{0.0, 360.0};
    public int[] ʼ = new int[]{0xffff0000};
    public F0.u2be[] ʽ = new F0.u2be[]{new F0.u2be(12, 1.0F)};
    public F0.u2bd[] ʾ = new F0.u2bd[]{new F0.u2bc(0)};
    public F0.u2ba ʿ = new F0.u2ba();
    public float ˀ = 10.0F;
    public E0.u2ba ˁ;

    public u2bc(E0.u2bb timing) {
        this.timing = timing;
    }
}
