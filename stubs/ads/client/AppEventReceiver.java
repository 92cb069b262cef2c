// Stand-in for a Google Mobile Ads client binder interface (app event listener); compile only.
package ads.client;

public interface AppEventReceiver {
}
