// Stand-in for a Google Mobile Ads client binder interface (ad event listener); compile only.
package ads.client;

public interface AdEventListener {
}
