// Stand-in for a Google Mobile Ads client binder interface (app-control settings parcel); compile only.
package ads.client;

public interface AppControlSettings {
}
