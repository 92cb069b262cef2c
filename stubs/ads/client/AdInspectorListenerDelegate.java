// Stand-in for a Google Mobile Ads client binder interface (ad inspector listener); compile only.
package ads.client;

public interface AdInspectorListenerDelegate {
}
