// Stand-in for Firebase platform-info LibraryVersion (compile-level).
package platform;

public class LibraryVersion {
}
