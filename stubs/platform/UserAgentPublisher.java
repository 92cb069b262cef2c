// Stand-in for Firebase platform-info DefaultUserAgentPublisher (compile-level).
package platform;

import java.util.Set;

public class UserAgentPublisher {
    public final Set<LibraryVersion> libraryVersions;
    public final PreferenceStore registrar;

    public UserAgentPublisher(Set<LibraryVersion> libraryVersions, PreferenceStore registrar) {
        this.libraryVersions = libraryVersions;
        this.registrar = registrar;
    }
}
