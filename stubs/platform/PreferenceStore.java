// Stand-in for Firebase platform-info GlobalLibraryVersionRegistrar (compile-level singleton).
package platform;

import java.util.HashSet;
import java.util.Set;

public class PreferenceStore {
    public static PreferenceStore instance;
    public final Set<LibraryVersion> versions = new HashSet<>();
    public final int kind;

    public PreferenceStore(int kind) {
        this.kind = kind;
    }
}
