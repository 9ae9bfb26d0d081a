/*
 * Lockable backed by a java.util.concurrent Lock: lock() forwards and may be overridden, while
 * unlock() forwards and is final. The no-argument constructor passes mask 1, so it gets its own
 * new ReentrantLock.
 */
package util.concurrent;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class LockBase implements Lockable {

    public final Lock lock;

    // Bit 0 of mask replaces the given lock with a new ReentrantLock.
    public LockBase(Lock lock, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ReentrantLock() : lock);
    }

    public LockBase(Lock lock) {
        Intrinsics.checkNotNullParameter(lock, "lock");
        this.lock = lock;
    }

    public LockBase() {
        this(null, 1, null);
    }

    @Override
    public void lock() {
        this.lock.lock();
    }

    @Override
    public final void unlock() {
        this.lock.unlock();
    }
}
