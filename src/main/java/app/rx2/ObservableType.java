/*
 * Empty generic type used as a common supertype for observables.
 */
package app.rx2;

public interface ObservableType<T> {
}
