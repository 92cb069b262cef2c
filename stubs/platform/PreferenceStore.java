// Stand-in for Firebase platform-info GlobalLibraryVersionRegistrar (compile-level singleton).
package platform;

public class PreferenceStore {
    public static PreferenceStore instance;

    public PreferenceStore(int kind) {
    }
}
