// Stand-in for Firebase platform-info LibraryVersion (compile-level).
package platform;

public class LibraryVersion {
    public String libraryName;
    public String version;
}
