// Stand-in for the confetti library's emitter timing (minified E0.u2bb): ʼ is how long pieces are emitted (ms).
package E0;

public final class u2bb {
    public long ʼ;
    /** pieces emitted per second */
    public int perSecond = 100;
}
