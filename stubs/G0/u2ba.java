// Stand-in for the confetti library's Position (minified G0.u2ba): x (ʺ) and y (ʼ), or the ranges up to ʻ / ʽ.
package G0;

public final class u2ba {
    public float ʺ;
    public Float ʻ;
    public float ʼ;
    public Float ʽ;
}
