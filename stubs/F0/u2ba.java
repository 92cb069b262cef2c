// Stand-in for the confetti library's lifetime settings (minified F0.u2ba): ʺ fade out, ʻ time to live (ms).
package F0;

public final class u2ba {
    public boolean ʺ;
    public long ʻ = 2000L;
}
