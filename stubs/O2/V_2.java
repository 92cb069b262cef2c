// Stand-in for Guava's Objects.equal (minified O2.V_2).
package O2;

public final class V_2 {
    public static boolean ˇ(Object a, Object b) { return a == null ? b == null : a.equals(b); }
}
