// Stand-in for a kotlinx.coroutines lock owner; compile only.
package locks;

public interface Resolver {
}
