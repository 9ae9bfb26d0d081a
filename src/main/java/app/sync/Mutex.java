/*
 * Lock and unlock interface for a mutex that records an owner; lock takes a continuation, and
 * unlock releases the lock taken for that owner.
 */
package app.sync;

import kotlinx.coroutines.sync.MutexImpl;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface Mutex {

    Object lock(Object owner, Continuation<? super Unit> continuation);

    void unlock(Object owner);

    static final class MutexDefaults {

        // Default-argument bridge: unlocks without an owner
        public static void unlockDefault(Mutex mutex, Object owner, int mask, Object obj) {
            ((MutexImpl)mutex).unlock(null);
        }
    }
}
