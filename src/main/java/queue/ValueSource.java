/*
 * Exposes a single RxJava Flowable of values through getSource.
 */
package queue;

import io.reactivex.Flowable;

public interface ValueSource<T> {
    Flowable<T> getSource();
}
