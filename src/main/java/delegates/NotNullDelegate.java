package delegates;

import kotlin.reflect.KProperty;

/**
 * Backing store of a property that has no value until it is first set; reading it before then
 * throws, as Kotlin's Delegates.notNull() does.
 */
public final class NotNullDelegate<T> {
    private T value;

    public final T getValue(KProperty<?> property) {
        T current = this.value;
        if (current == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return current;
    }

    public final void setValue(KProperty<?> property, T value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        this.value = value;
    }
}
