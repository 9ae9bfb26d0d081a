/*
 * Wraps one reactive signal in a single value. Null means completion, a NotificationLite error
 * wrapper means an error, and anything else is an item. Equality and hashing follow the wrapped
 * value.
 */
package app.rx2;

import app.common.StringBuilders;

import io.reactivex.internal.util.NotificationLite;

public final class Notification2<T> {
    /**
     * A null value means completion. toString reads an error-wrapping value as an error and anything
     * else as an item.
     */
    public static final Notification2<Object> COMPLETE = new Notification2<>(null);
    public final Object value;

    public Notification2(Object obj) {
        this.value = obj;
    }

    public final boolean equals(Object obj) {
        // Values compare by identity first, then by equals. Two completions are always equal,
        // since both hold null.
        return (obj instanceof Notification2) && (this.value == ((Notification2) obj).value || (this.value != null && this.value.equals(((Notification2) obj).value)));
    }

    public final int hashCode() {
        return this.value != null ? this.value.hashCode() : 0;
    }

    public final String toString() {
        // For example, a value "a" gives OnNextNotification[a], while an error wrapper prints the
        // unwrapped Throwable.
        return this.value == null ? "OnCompleteNotification" : NotificationLite.isError(this.value) ? StringBuilders.of("OnErrorNotification[").append(NotificationLite.getError(this.value)).append("]").toString() : StringBuilders.of("OnNextNotification[").append(this.value).append("]").toString();
    }
}
