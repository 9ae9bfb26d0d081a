/*
 * Turns a View's clicks into an Rx stream. subscribeActual checks the thread, then installs a
 * Listener that is both the View's click listener and the subscriber's Disposable. Because a View
 * holds only one click listener, a later subscription replaces the listener of an earlier one.
 */
package app.view;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposables;

import app.task.RunOnceTask;

import kotlin.Unit;

import okhttp.tracing.ClickTrace;

import android.os.Looper;
import android.view.View;

/**
 * Emits Unit.INSTANCE for each click on the view. A subscription is accepted only on the
 * main thread.
 */
public final class ViewClickObservable extends Observable<Object> {

    /**
     * performAction clears the view's click listener, which releases the view's reference to this
     * listener and, through it, to the observer.
     */
    public static final class Listener extends RunOnceTask implements View.OnClickListener {
        public final View view;
        public final Observer<? super Object> observer;

        public Listener(View view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onClick(View v) {
            ClickTrace.begin(v);
            try {
                // Once disposed, clicks are swallowed. ClickTrace.end runs on both the normal path
                // and the throwing path, so each begin has a matching end.
                if (!isDisposed()) {
                    observer.onNext(Unit.INSTANCE);
                }
                ClickTrace.end();
            } catch (Throwable throwable) {
                ClickTrace.end();
                throw throwable;
            }
        }

        @Override
        public void performAction() {
            view.setOnClickListener(null);
        }
    }

    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public final void subscribeActual(Observer<? super Object> observer) {
        boolean mainThread;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // onSubscribe comes before onError because the Rx contract requires an observer to get
            // its Disposable first; nothing is attached to the view on this path.
            observer.onSubscribe(Disposables.empty());
            StringBuilder sb = new StringBuilder();
            sb.append("Expected to be called on the main thread but was ");
            sb.append(Thread.currentThread().getName());
            observer.onError(new IllegalStateException(sb.toString()));
            mainThread = false;
        } else {
            mainThread = true;
        }
        if (mainThread) {
            Listener listener = new Listener(view, observer);
            // The observer receives its Disposable before the listener is attached, so it can
            // dispose before any click arrives.
            observer.onSubscribe(listener);
            view.setOnClickListener(listener);
        }
    }
}
