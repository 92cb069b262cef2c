/*
 * Value type pairing a MutexLock with an optional Subscriber, which starts out null. equals
 * compares mutex with equals and subscriber null-safely through Intrinsics.areEqual. hashCode is
 * the mutex hash × 31 plus the subscriber hash, or plus 0 when there is no subscriber.
 */
package app.session;

import common.Subscriber;

import kotlin.jvm.internal.Intrinsics;

import locks.MutexLock;

public final class Dependency {

    public final MutexLock mutex;
    /**
     * Mutable and part of equals and hashCode, so set it before storing the object in a hash-based
     * collection.
     */
    public Subscriber subscriber;

    public Dependency(MutexLock mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof Dependency))
            return false;

        Dependency dependency = (Dependency) other;
        if (!mutex.equals(dependency.mutex))
            return false;

        if (Intrinsics.areEqual(subscriber, dependency.subscriber))
            return true;

        return false;
    }

    @Override
    public final int hashCode() {
        return mutex.hashCode() * 31 + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + mutex + ", subscriber=" + subscriber + ")";
    }
}
