/*
 * Runs a callback on the Android main thread after a delay, using an RxJava timer. Each pending
 * call's subscription sits in one static CompositeDisposable, so disposing it cancels every call
 * still waiting.
 */
package app.common2;

import app.startup.CallbackDispatcher;

import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class DelayedRunner {

    public static final CompositeDisposable disposables = new CompositeDisposable();
    public static final DelayedRunner instance = null;

    /**
     * millis is read as milliseconds. Each scheduled call is held in the shared static
     * disposables until it completes or is disposed.
     */
    public static final void postDelayed(kotlin.jvm.functions.Function0 callback, long millis) {

        // The one-slot array lets both lambdas share the Disposable. doOnSubscribe stores it and
        // adds it to disposables, and doFinally removes that same one once the timer completes,
        // fails or is disposed.
        final Disposable[] holder = new Disposable[1];
        Observable.timer(millis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> { holder[0] = d; disposables.add(d); })
                .doFinally(() -> disposables.delete(holder[0]))
                .subscribe(new CallbackDispatcher(callback, 19), Functions.ERROR_CONSUMER);

    }
}
