// Stand-in for the UMP form-load failure listener (minified g2.u2c0); compile only.
package g2;

public interface u2c0 {
    void ˍ(Object formError);
}
