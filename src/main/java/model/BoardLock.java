/*
 * Wraps one ReentrantLock so the UI thread and the game thread take turns on the board, with a
 * timed attempt that turns an interrupt into a failed acquire.
 */
package model;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/** Guards the board between the UI thread (touches, requests) and the game thread. */
public final class BoardLock {
    /**
     * Reentrant: the holding thread may lock again, and must unlock once for each lock.
     */
    private final ReentrantLock lock = new ReentrantLock();

    public void lock() {
        lock.lock();
    }

    public void unlock() {
        // Throws IllegalMonitorStateException when the calling thread does not hold the lock.
        lock.unlock();
    }

    /** Waits up to the given time; an interrupt counts as not acquired. */
    public boolean tryLock(long time, TimeUnit unit) {
        try {
            return lock.tryLock(time, unit);
        } catch (InterruptedException e) {
            // Restores the interrupt flag the exception cleared, so code further up the thread
            // still sees the interrupt.
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
