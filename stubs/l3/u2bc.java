// Stand-in for the confetti library's party builder (minified l3.u2bc): ˏ is the party (D0.u2bc); ˤ sets the angle
// range in degrees (0 right, 90 down), a the speed.
package l3;

public final class u2bc {
    public final Object ˏ;

    public u2bc(E0.u2bb timing) {
        this.ˏ = new D0.u2bc(timing);
    }

    public void ˤ(double minAngle, double maxAngle) {
        ((D0.u2bc) ˏ).ʻ = new double[]{minAngle, maxAngle};
    }

    public void a(float speed) {
        ((D0.u2bc) ˏ).ˀ = speed;
    }
}
