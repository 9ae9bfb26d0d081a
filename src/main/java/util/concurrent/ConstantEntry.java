package util.concurrent;

import collections.EmptyValue;

import kotlin.jvm.functions.Function0;

/**
 * {@link CropHost.AbstractEntry} whose created entry always holds {@link #unsetValue},
 * regardless of {@code full}.
 */
public final class ConstantEntry extends CropHost.AbstractEntry<Object> {

    public final Object unsetValue;

    public ConstantEntry(CropHost host, Function0 initialValue) {
        super(host, initialValue);
        this.unsetValue = EmptyValue.INSTANCE;
    }

    /**
     * full is ignored. Every entry holds the EmptyValue marker with false, and initialValue is
     * never read here.
     */
    @Override
    public final CropHost.ValueReference<Object> createEntry(boolean full) {
        final Object value = this.unsetValue;
        return new CropHost.ValueReference<>(value, false);
    }
}
