// Stand-in for a Google Mobile Ads client binder interface (ad load callback); compile only.
package ads.client;

public interface AdLoadCallback {
}
