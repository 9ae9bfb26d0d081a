/*
 * Base for custom observables. Subscribe rejects a null observer, then runs subscribeActual. A
 * NullPointerException is rethrown as is. Any other Throwable, Errors included, goes to
 * RxJavaPlugins.onError and is then rethrown wrapped as the cause of a new NullPointerException.
 */
package app.rx2;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

public abstract class AbstractObservable<T> implements ObservableType<T> {
    public final void subscribe(Observer<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            RxJavaPlugins.onError(th);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }

    public abstract void subscribeActual(Observer<? super T> observer);
}
