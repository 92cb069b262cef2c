// Stand-in for the confetti library's emitter config (minified E0.u2ba): the settled values of one party.
package E0;

public final class u2ba {
    public final G0.u2ba position;
    public final double[] angles;
    public final F0.u2be[] sizes;
    public final F0.u2bd[] shapes;
    public final int[] colors;
    public final F0.u2ba lifetime;
    public final float speed;

    public u2ba(G0.u2ba position, double[] angles, F0.u2be[] sizes, F0.u2bd[] shapes, int[] colors, F0.u2ba lifetime, float speed) {
        this.position = position;
        this.angles = angles;
        this.sizes = sizes;
        this.shapes = shapes;
        this.colors = colors;
        this.lifetime = lifetime;
        this.speed = speed;
    }
}
