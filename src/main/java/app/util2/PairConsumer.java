/*
 * A one-method callback that takes two values, possibly of different types, and returns nothing.
 */
package app.util2;

public interface PairConsumer<T, U> {
    void accept(T obj, U u);
}
