/*
 * Runs a piece of work and returns whatever value that work produces.
 */
package app.async;

public interface AsyncRunner {

    interface Work<T> {
        T execute();
    }

    <T> T run(Work<T> work);
}
