/*
 * Minimal queue contract; of its four methods, only take declares a checked exception.
 */
package queue;

public interface Queue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T take() throws Exception;
}
