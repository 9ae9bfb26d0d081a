/*
 * Starts loading customer info and a family member color as soon as the view model is built, and
 * raises loading beforehand. The constructor runs a CustomerInfoLoadTask on the io scheduler and
 * delivers completion and errors on the main thread. It keeps the subscription so onCleared can
 * dispose it. Results and UI events are exposed through LiveData fields. ViewModelFactory passes
 * its own constructor arguments straight to this constructor. A helper also decodes a photo file
 * and writes it out as a JPEG.
 */
package app.alsaza.viewmodel;

import app.appointment.observers.DispatchRunnable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common2.ResourceHelper;
import app.flutter.handlers.ErrorLogConsumer;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import app.ui.base.StatusViewModel;

import callbacks.FinallyAction;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetCustomerInfo;

import livedata.SingleLiveEvent2;

import member.data.ToolbarEntity;

import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AlsaZaViewModel extends StatusViewModel {
    public final ResourceHelper scheduler;
    public final GetCustomerInfo customerRepository;
    public final FamilyMembersColorsProvider statusRepository;
    public int retryCount;
    /**
     * Assigned at the end of the constructor and read only in onCleared; null before that.
     */
    public CallbackCompletableObserver loadSubscription = null;
    /**
     * Filled by CustomerInfoLoadTask on an io thread; null until that task has run.
     */
    public CustomerInfo customerInfo;
    public final SingleLiveEvent2<String> textEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<String> codeEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> submitEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> cancelEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> backPressedEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> saveClickedEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Integer> dialogResultEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<Boolean> dialogVisible = new MutableLiveData<>();
    public final MutableLiveData<CustomerInfo> customerInfoLive = new MutableLiveData<>();
    public final MutableLiveData<ToolbarEntity> errorLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLive = new MutableLiveData<>();
    /**
     * Stays null if the task fails before reaching it, or if the color map has no entry for the
     * phone.
     */
    public Integer familyMemberColor = null;

    @Override
    public final void onCleared() {
        CallbackCompletableObserver subscription = this.loadSubscription;
        // A chain that has already completed leaves its callback observer disposed, so after a
        // normal load the dispose call is skipped.
        if (subscription != null && !subscription.isDisposed()) {
            DisposableHelper.dispose(this.loadSubscription);
        }
        super.onCleared();
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    /**
     * Decodes the photo in source and stores it as a JPEG at path. False when the photo cannot be
     * decoded or the file cannot be written.
     */
    public final boolean getBitmapFromFileAndStore(String path, java.io.File source) {
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) {
            return false;
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            // Quality 100 is the highest JPEG setting. compress returns false when encoding fails,
            // and an IOException from opening or closing the stream also gives false.
            return bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
        } catch (java.io.IOException e) {
            return false;
        }
    }

    public final void setLoading(boolean loading) {
        // LiveData.setValue must run on the main thread, so callers of setLoading and showProgress
        // must be on it too.
        this.loadingLive.setValue(loading);
    }

    /** The host's progress, as a screen of this host asks for it (the seniority dialog). */
    public final void showProgress(boolean show) {
        setLoading(show);
    }

    /**
     * Always builds an AlsaZaViewModel, whatever class is asked for.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final GetCustomerInfo customerRepository;
        public final FamilyMembersColorsProvider statusRepository;
        public final ResourceHelper scheduler;
        public final int requestCode;
        public final String phone;
        public final ErrorManager analytics;
        public final ErrorMapper errorHandler;

        public ViewModelFactory(GetCustomerInfo getCustomerInfo, FamilyMembersColorsProvider familyMembersColorsProvider, ResourceHelper schedulerProvider, int requestCode, String phone, ErrorManager errorManager, ErrorMapper errorMapper) {
            this.customerRepository = getCustomerInfo;
            this.statusRepository = familyMembersColorsProvider;
            this.scheduler = schedulerProvider;
            this.requestCode = requestCode;
            this.phone = phone;
            this.analytics = errorManager;
            this.errorHandler = errorMapper;
        }

        @Override
        public final ViewModel create(Class cls) {
            // cls is ignored. requestCode and phone are not stored on the new view model and only
            // reach the load task it starts.
            return new AlsaZaViewModel(this.customerRepository, this.statusRepository, this.scheduler, this.requestCode, this.phone, this.analytics, this.errorHandler);
        }
    }

    public AlsaZaViewModel(GetCustomerInfo getCustomerInfo, FamilyMembersColorsProvider familyMembersColorsProvider, ResourceHelper schedulerProvider, int requestCode, String phone, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        // start() runs before the three repository fields below are assigned.
        start();
        this.customerRepository = getCustomerInfo;
        this.statusRepository = familyMembersColorsProvider;
        this.scheduler = schedulerProvider;
        setLoading(true);
        // Loads the customer info and the family member color on the io scheduler, then returns to the main thread
        CustomerInfoLoadTask loadTask = new CustomerInfoLoadTask(this, requestCode, phone);
        // CompletableFromAction runs the task once per subscription; subscribeOn moves that run,
        // including its blocking calls, onto the io scheduler.
        Completable loadCompletable = new CompletableFromAction(loadTask).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // doFinally runs the action built with code 7 once: after completion, after an error, or
        // on disposal.
        Completable observedCompletable = new CompletableObserveOn(loadCompletable, mainThread).doFinally(new FinallyAction(this, 7));
        DispatchRunnable completeAction = new DispatchRunnable(this, 13);
        // The first argument receives any error from the chain, and the DispatchRunnable built
        // with code 13 runs on completion. Both run on the main thread because of the observeOn
        // step above.
        CallbackCompletableObserver subscription = new CallbackCompletableObserver(ErrorLogConsumer.updatePersonalDetailsErrorHandler, completeAction);
        observedCompletable.subscribe(subscription);
        this.loadSubscription = subscription;
    }
}
