/*
 * Mutable single-value holder for subclasses; marked deprecated.
 */
package app.model;

@Deprecated
public abstract class ValueHolder<T> {
    public T value;
}
