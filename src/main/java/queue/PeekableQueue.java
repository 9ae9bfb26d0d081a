/*
 * A Queue whose take drops the checked exception the base method declares.
 */
package queue;

public interface PeekableQueue<T> extends Queue<T> {
    @Override
    T take();
}
