// Stand-in for the UMP consent form's JavaScript bridge (minified g2.u2bb); compile only.
package g2;

public class u2bb {
    public Object ˢ;

    public void ˀ(String url) {
    }
}
