/*
 * Empty generic marker interface with no members.
 */
package app.rx2;

public interface MarkerType<T> {
}
