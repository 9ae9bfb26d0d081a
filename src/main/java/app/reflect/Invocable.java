/*
 * A named callable that takes any arguments and returns R.
 */
package app.reflect;

public interface Invocable<R> {

    String getName();

    R invoke(Object... args);
}
