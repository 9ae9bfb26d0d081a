/*
 * Works out whether the terms of use still need accepting and exposes the answer as LiveData.
 * loadTermsOfUse either reports that no terms are needed or fetches the signed-in customer's terms
 * on a background thread. The three consumers in this package then drive loading and
 * termsAccepted, the success and error ones on the main thread. onCleared disposes any request
 * still running.
 */
package app.terms;

import app.customer.SignedInCustomer;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

import com.renletix.obnetec.api.model.termsofuse.TermsOfUseRequestBody;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import io.reactivex.disposables.CompositeDisposable;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.GetAuthenticatedUser;

import java.util.Objects;

import livedata.SingleLiveEvent2;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.Single;

import io.reactivex.internal.operators.single.SingleDoOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import termsofuse.TermsOfUseServiceHolder;

public final class TermsOfUseViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> acceptanceRequired;
    public CompositeDisposable disposables;
    public TermsOfUseServiceHolder repository;
    public MutableLiveData<Boolean> termsNotRequired;
    public boolean termsChecked = false;
    public GetAuthenticatedUser getAuthenticatedUser;
    public MutableLiveData<Boolean> loading;
    public SingleLiveEvent2<Boolean> termsAccepted;

    public TermsOfUseViewModel(TermsOfUseServiceHolder termsOfUseServiceHolder,
                               GetAuthenticatedUser getAuthenticatedUser, ErrorManager errorManager,
                               ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.repository = termsOfUseServiceHolder;
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.disposables = new CompositeDisposable();
        this.termsNotRequired = new MutableLiveData<>();
        this.acceptanceRequired = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.termsAccepted = new SingleLiveEvent2<>();
    }

    /**
     * Static helper that the consumer classes call with the view model they hold.
     */
    public static void setLoading(TermsOfUseViewModel termsOfUseViewModel, boolean z) {
        termsOfUseViewModel.loading.setValue(z);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Unlike clear, dispose also makes any later add dispose its item at once, so no request
        // can outlive this model.
        this.disposables.dispose();
    }

    public final void loadTermsOfUse(boolean z, boolean z2) {
        // Example: (false, false) only sets termsNotRequired to true, while (true, false) or
        // (false, true) go on to the request.
        if (z || z2) {
            // Only a presence check: a null lookup throws NullPointerException here, but the
            // customer is read from elsewhere.
            Objects.requireNonNull(this.getAuthenticatedUser);
            // the signed-in customer is read from a shared static holder
            CustomerInfo customerInfo = SignedInCustomer.info;
            if (customerInfo != null) {
                CompositeDisposable compositeDisposable = this.disposables;
                TermsOfUseServiceHolder termsOfUseServiceHolder = this.repository;
                int idCode = customerInfo.getIdCode();
                String idNumber = customerInfo.getIdNumber();
                Objects.requireNonNull(termsOfUseServiceHolder);
                TermsOfUseRequestBody body = new TermsOfUseRequestBody(true, 5, 2);
                // When subscribeOn appears twice, the one nearest the source decides, so the
                // request runs on the io scheduler.
                Single single = termsOfUseServiceHolder.service
                        .fetchTermsOfUse(body, idCode, idNumber).subscribeOn(Schedulers.io())
                        .subscribeOn(Schedulers.computation());
                // LoadingResetConsumer runs when the request is subscribed, while the success and
                // error consumers run on the main thread after observeOn.
                Single observed = new SingleDoOnSubscribe<>(single, new LoadingResetConsumer(this))
                        .observeOn(AndroidSchedulers.mainThread());
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new TermsLoadedConsumer(this),
                        new TermsErrorConsumer(this));
                observed.subscribe(observer);
                // The observer is added after subscribing; if the container is already disposed,
                // add disposes the observer at once.
                compositeDisposable.add(observer);
            } else {
                // Without a signed-in customer no request is made, and the terms are reported as
                // not accepted.
                postTermsAccepted(false);
            }
        } else {
            this.termsNotRequired.setValue(Boolean.TRUE);
        }
    }

    public final void postTermsAccepted(boolean z) {
        this.termsAccepted.setValue(z);
    }
}
