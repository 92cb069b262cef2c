// Stand-in for a Google Mobile Ads client binder interface (full-screen content callback); compile only.
package ads.client;

public interface FullScreenCallback {
}
