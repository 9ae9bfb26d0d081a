/*
 * Callback contract for sources that signal only completion or error.
 */
package app.rx2;

import io.reactivex.disposables.Disposable;

public interface ErrorObserverLite {
    void onComplete();

    void onError(Throwable th);

    void onSubscribe(Disposable disposable);
}
