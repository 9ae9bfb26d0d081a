// Stand-in for Couchbase Lite's internal functional interfaces (com.couchbase.lite.internal.utils.Fn), as far as the
// app's merged callback class implements them.
package com.couchbase.lite.internal.utils;

public interface Fn {
    interface ConsumerThrows<T, E extends Throwable> {
        void accept(T value) throws E;
    }

    interface Predicate<T> {
        boolean test(T value);
    }
}
