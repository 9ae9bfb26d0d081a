/*
 * Shared markers for mutex state: symbols for lock results, and LOCKED and UNLOCKED wrapped as
 * Empty states. createMutex returns a kotlinx MutexImpl that starts unlocked.
 */
package app.sync;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

import kotlinx.coroutines.internal.Symbol;

public final class MutexState {
    private static final Symbol LOCK_FAIL = new Symbol("LOCK_FAIL");
    public static final Symbol UNLOCK_FAIL = new Symbol("UNLOCK_FAIL");
    public static final Symbol LOCKED = new Symbol("LOCKED");
    public static final Symbol UNLOCKED = new Symbol("UNLOCKED");
    public static final Empty lockedState = new Empty(LOCKED);
    public static final Empty unlockedState = new Empty(UNLOCKED);

    public static Mutex createMutex() {
        return new MutexImpl(false);
    }
}
