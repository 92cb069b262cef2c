// Stand-in for kotlinx.coroutines' Mutex; compile only.
package locks;

public interface MutexLock {
}
