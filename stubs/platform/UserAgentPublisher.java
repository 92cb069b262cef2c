// Stand-in for Firebase platform-info DefaultUserAgentPublisher (compile-level).
package platform;

import java.util.Set;

public class UserAgentPublisher {
    public UserAgentPublisher(Set<LibraryVersion> libraryVersions, PreferenceStore registrar) {
    }
}
