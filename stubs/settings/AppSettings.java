// Stand-in for Crashlytics' Settings (the fetched app settings; no members are read).
package settings;

public final class AppSettings {
}
