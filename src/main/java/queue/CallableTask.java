/*
 * Overrides Callable.call without a throws clause, so callers need not catch checked exceptions.
 */
package queue;

import java.util.concurrent.Callable;

public interface CallableTask<T> extends Callable<T> {
    @Override
    T call();
}
