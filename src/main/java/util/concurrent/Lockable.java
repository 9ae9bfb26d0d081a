package util.concurrent;

/**
 * Interface for stateful objects that have locked and unlocked modes.
 */
public interface Lockable {
    public abstract void lock();

    /**
     * LockBase forwards both lock() and unlock() to the same Lock, so callers unlock the instance
     * they locked.
     */
    public abstract void unlock();
}
