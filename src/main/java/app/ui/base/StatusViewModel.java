/*
 * Mirrors ErrorManager errors into statusLiveData for the screen to observe. start subscribes to
 * the manager's error subject on the main thread, and onCleared disposes that subscription.
 * postStatus filters which ErrorType values reach the LiveData, based on the subclass's
 * isStatusEnabled. onDismiss hands dialog closure back to the manager.
 */
package app.ui.base;

import androidx.lifecycle.MutableLiveData;

import app.callbacks2.CallbackDispatcher;

import app.consumer.ActionConsumer;

import io.reactivex.internal.disposables.DisposableHelper;

import errordialog.ErrorDialogListener;

import errordialog.ErrorManager;

import app.errordialog.ErrorType;

import errormapping.ErrorMapper;
import io.reactivex.internal.observers.LambdaObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class StatusViewModel extends BaseViewModel implements ErrorDialogListener {
    /**
     * Holds the latest posted ErrorType. postStatus uses setValue, so it must run on the main
     * thread.
     */
    public final MutableLiveData<ErrorType> statusLiveData = new MutableLiveData<>();
    public LambdaObserver subscription;

    public StatusViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
    }

    /**
     * Lets subclasses decide whether FORCE_UPDATE and MAINTENANCE_ERROR are kept out of
     * statusLiveData.
     */
    public abstract boolean isStatusEnabled();

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
        LambdaObserver disposable = this.subscription;
        // The null check covers a view model that is cleared without start ever having been
        // called.
        if (disposable != null && !disposable.isDisposed()) {
            DisposableHelper.dispose(this.subscription);
        }
    }

    /**
     * Nothing subscribes in the constructor, so errors are relayed only after this runs. Calling
     * it twice overwrites subscription, and onCleared disposes only the latest one.
     */
    public void start() {
        this.subscription = (LambdaObserver) this.errorHandler.getErrorSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackDispatcher(this, 24), new ActionConsumer(this, 24));
    }

    @Override // errordialog.ErrorDialogListener
    public final void onDismiss() {
        this.errorHandler.dismissError();
    }

    public final void postStatus(ErrorType errorType) {
        // Force-update and maintenance errors are suppressed while isStatusEnabled() holds.
        boolean z;
        // Example: with isStatusEnabled() false every type is posted; with isStatusEnabled() true, TECHNICAL_ERROR is posted
        // but MAINTENANCE_ERROR is dropped.
        if (!isStatusEnabled() || (errorType != ErrorType.FORCE_UPDATE && errorType != ErrorType.MAINTENANCE_ERROR)) {
            z = false;
        } else {
            z = true;
        }
        // z true means the error is dropped; otherwise the type reaches observers of
        // statusLiveData.
        if (!z) {
            this.statusLiveData.setValue(errorType);
        }
    }
}
