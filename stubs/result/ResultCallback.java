// Stand-in for a Play services internal result-callback marker interface (no members are called).
package result;

public interface ResultCallback {
}
