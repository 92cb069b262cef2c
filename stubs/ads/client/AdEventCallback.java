// Stand-in for a Google Mobile Ads client binder interface (ad listener); compile only.
package ads.client;

public interface AdEventCallback {
}
