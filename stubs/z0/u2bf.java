// Stand-in for the confetti library's Emitter (minified z0.u2bf): ˏ is its emitter timing (E0.u2bb).
package z0;

public final class u2bf {
    public final Object ˏ = new E0.u2bb();
}
