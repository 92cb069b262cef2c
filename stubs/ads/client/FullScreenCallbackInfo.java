// Stand-in for a Google Mobile Ads client binder interface (full-screen callback info); compile only.
package ads.client;

public interface FullScreenCallbackInfo {
}
