/*
 * Combines a Disposable handle with an Object queue and an int lookup, findIndex.
 */
package queue;

import io.reactivex.disposables.Disposable;

public interface IndexedQueue<T> extends Disposable, Queue<Object> {
    int findIndex(int i);
}
