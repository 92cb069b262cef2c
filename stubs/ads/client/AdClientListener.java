// Stand-in for a Google Mobile Ads client binder interface (ad client listener); compile only.
package ads.client;

public interface AdClientListener {
}
