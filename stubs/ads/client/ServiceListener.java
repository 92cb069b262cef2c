// Stand-in for a Google Mobile Ads client binder interface (service listener); compile only.
package ads.client;

public interface ServiceListener {
}
