package app.sync;

import kotlinx.coroutines.sync.MutexImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Releases the lock held by the owner when invoked with a failure cause
public final class UnlockOnFailure  extends Lambda implements Function1 {

    public final MutexImpl mutex;
    public final Object owner;

    @Override
    public Object invoke(Object obj) {
        // The cause is not used, so any failure releases the owner's lock.
        Throwable cause = (Throwable) obj;
        this.mutex.unlock(this.owner);
        return Unit.INSTANCE;
    }

    public UnlockOnFailure(MutexImpl mutex, Object owner) {
        // Arity 1: the only argument is the failure cause.
        super(1);
        this.mutex = mutex;
        this.owner = owner;
    }
}
