// Stand-in for a Google Mobile Ads client binder interface (ad manager frontend); compile only.
package ads.client;

public interface AdManagerFrontend {
}
