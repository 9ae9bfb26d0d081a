/*
 * Relays errors from the ErrorManager to an attached view. attach stores the view, both in the
 * inherited value field and as an ErrorView, and subscribes to the manager's error subject on the
 * main thread. detach clears view and disposes that subscription. onDismiss tells the manager the
 * error dialog was closed.
 */
package app.ui.base;

import app.callbacks2.CallbackDispatcher2;

import app.consumer.ActionConsumer;

import io.reactivex.internal.disposables.DisposableHelper;

import errordialog.ErrorDialogListener;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import io.reactivex.internal.observers.LambdaObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class FragmentPresenter extends BasePresenter implements ErrorDialogListener {
    public LambdaObserver subscription;
    public ErrorView view;

    public FragmentPresenter(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
    }

    public final void attach(Object view) {
        this.value = view;
        // The cast throws ClassCastException unless the attached object implements ErrorView.
        this.view = (ErrorView) view;
        // attach and detach must alternate: a second attach overwrites subscription, and detach
        // disposes only the latest one.
        this.subscription = (LambdaObserver) this.errorHandler.getErrorSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionConsumer(this, 23), new CallbackDispatcher2(this, 24));
    }

    public final void detach() {
        this.view = null;
        LambdaObserver disposable = this.subscription;
        // The null check covers detach being called without an earlier attach.
        if (disposable != null && !disposable.isDisposed()) {
            DisposableHelper.dispose(this.subscription);
        }
    }

    @Override // errordialog.ErrorDialogListener
    public final void onDismiss() {
        this.errorHandler.dismissError();
    }
}
