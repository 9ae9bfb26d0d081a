package util.concurrent;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import kotlin.jvm.functions.Function0;

/**
 * {@link LockBasedStorageManager.LockBasedNotNullLazyValue} whose created entry always holds {@link #unsetValue},
 * regardless of {@code full}.
 */
public final class ConstantEntry extends LockBasedStorageManager.LockBasedNotNullLazyValue<Object> {

    public final Object unsetValue;

    public ConstantEntry(LockBasedStorageManager host, Function0 initialValue) {
        super(host, initialValue);
        this.unsetValue = EmptyList.INSTANCE;
    }

    /**
     * full is ignored. Every entry holds the EmptyList marker with false, and initialValue is
     * never read here.
     */
    @Override
    public final LockBasedStorageManager.RecursionDetectedResult<Object> recursionDetected(boolean full) {
        final Object value = this.unsetValue;
        return new LockBasedStorageManager.RecursionDetectedResult<>(value, false);
    }
}
