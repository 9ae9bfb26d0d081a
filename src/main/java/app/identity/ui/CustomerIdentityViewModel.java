/*
 * Backs a customer identity screen. The nested Factory passes seven collaborators into each new
 * instance, and the constructor creates the LiveData fields that observers read. start shows
 * progress and asks idVerifier for the signed-in customer's remarks, keyed by the customer's id
 * code and number and handed the shared disposables. A synchronous failure becomes a
 * TechnicalException handled with the exit-activity action. onRemarksLoaded hides progress and
 * fires finish, and onCleared disposes the composite. Each state change in this class goes through
 * setValue, so these methods must run on the main thread.
 */
package app.identity.ui;

import app.customer.SignedInCustomer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.StatusViewModel;

import app.callbacks2.CallbackDispatcher;

import app.common2.ResourceHelper;

import app.errordialog.ErrorDialogAction;

import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import errordialog.ErrorManager;

import familymembers2.GetAuthenticatedUser;
import familymembers2.GetAuthenticatedUserFamilyMembersInfo;

import livedata.SingleLiveEvent2;

import membereligibility.MembersInsurancesEligibilityWithName;

import member.remarks.MemberRemarksFetcher;

import java.util.List;
import java.util.Objects;

import viewmodel3.ViewModelFactory;

import joinresult.JoinResult;

import errormapping.ErrorMapper;
import io.reactivex.disposables.CompositeDisposable;

public final class CustomerIdentityViewModel extends StatusViewModel {
    public boolean initialized;
    public MutableLiveData<Boolean> visible;
    public SingleLiveEvent2<String> errorMessage;
    /** Whether every family member is already insured; the already-insured screen is told so. */
    public boolean allFamilyMembersInsured;
    public SingleLiveEvent2<List<MembersInsurancesEligibilityWithName>> items;
    public SingleLiveEvent2<Void> navigateNext;
    public SingleLiveEvent2<JoinResult> dialog;
    public MutableLiveData<Boolean> progressVisible;
    public MutableLiveData<Boolean> buttonEnabled;
    public SingleLiveEvent2<String> title;
    public SingleLiveEvent2<Void> navigateBack;
    public SingleLiveEvent2<Void> finish;
    public SingleLiveEvent2<Void> showHelp;
    /** The who-joins screen asks to confirm the member's residence (WhoJoinFragment). */
    public SingleLiveEvent2<Void> sureResidenceShow = new SingleLiveEvent2<>();

    public ResourceHelper navigator;
    public ViewModelFactory settings;
    public GetAuthenticatedUser customerProvider;
    public MemberRemarksFetcher idVerifier;
    public GetAuthenticatedUserFamilyMembersInfo useCase;
    /**
     * Passed to fetchRemarks in start and disposed in onCleared; a disposed CompositeDisposable
     * also disposes anything added to it later, so start after clearing cannot run new work
     * through it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * sessionProvider and analytics are kept here only to reach the StatusViewModel base through
     * the view model constructor; the other five are stored on the view model itself.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public ResourceHelper navigator;
        public ViewModelFactory settings;
        public ErrorManager sessionProvider;
        public ErrorMapper analytics;
        public GetAuthenticatedUser customerProvider;
        public MemberRemarksFetcher idVerifier;
        public GetAuthenticatedUserFamilyMembersInfo useCase;

        public Factory(GetAuthenticatedUserFamilyMembersInfo useCase, ResourceHelper navigator, ViewModelFactory settings, ErrorManager sessionProvider,
                ErrorMapper analytics, GetAuthenticatedUser customerProvider, MemberRemarksFetcher idVerifier) {
            this.useCase = useCase;
            this.navigator = navigator;
            this.settings = settings;
            this.sessionProvider = sessionProvider;
            this.analytics = analytics;
            this.customerProvider = customerProvider;
            this.idVerifier = idVerifier;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not checked, so a CustomerIdentityViewModel is returned whatever class
            // is requested and the unchecked cast fails only at the caller.
            return (T) new CustomerIdentityViewModel(useCase, navigator, settings, sessionProvider, analytics, customerProvider, idVerifier);
        }
    }

    public CustomerIdentityViewModel(GetAuthenticatedUserFamilyMembersInfo useCase, ResourceHelper navigator, ViewModelFactory settings, ErrorManager sessionProvider,
            ErrorMapper analytics, GetAuthenticatedUser customerProvider, MemberRemarksFetcher idVerifier) {

        // sessionProvider and analytics are not stored here; handleError, used in start, is
        // inherited from this base.
        super(sessionProvider, analytics);
        this.useCase = useCase;
        this.navigator = navigator;
        this.settings = settings;
        this.customerProvider = customerProvider;
        this.idVerifier = idVerifier;

        visible = new MutableLiveData<>();
        errorMessage = new SingleLiveEvent2<>();
        items = new SingleLiveEvent2<>();
        navigateNext = new SingleLiveEvent2<>();
        dialog = new SingleLiveEvent2<>();
        progressVisible = new MutableLiveData<>();
        buttonEnabled = new MutableLiveData<>();
        title = new SingleLiveEvent2<>();
        navigateBack = new SingleLiveEvent2<>();
        finish = new SingleLiveEvent2<>();
        showHelp = new SingleLiveEvent2<>();

        // Must come after the field creation above, or setValue would hit a null visible; setValue
        // also means the instance has to be constructed on the main thread.
        setVisible(true);
    }


    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Runs after the base cleanup and disposes every Disposable held by the composite passed
        // to fetchRemarks.
        disposables.dispose();
    }

    @Override
    public final void start() {
        super.start();

        // Throws if customerProvider was never injected, even though the customer below is read
        // from SignedInCustomer.info and not from the provider.
        Objects.requireNonNull(customerProvider);
        // the authenticated customer is kept in a static field
        CustomerInfo customer = SignedInCustomer.info;

        // The spinner goes on before the fetch so it already shows if the call throws at once.
        showProgress();
        try {
            // Only exceptions thrown synchronously by this call reach the catch below; later
            // results arrive through the CallbackDispatcher built around this instance.
            idVerifier.fetchRemarks(disposables, customer.getIdCode(), customer.getIdNumber(), new CallbackDispatcher(this, 8));
        } catch (Exception ex) {
            // A null SignedInCustomer.info throws inside the try block, so it also lands here. The message may be
            // null and is passed on unchanged.
            String err_msg = ex.getMessage();
            // Only the message is carried into the TechnicalException; the original exception's
            // type and stack trace are dropped.
            handleError(new TechnicalException(err_msg), ErrorDialogAction.EXIT_ACTIVITY);
        }
    }

    public final void hideProgress() {
        progressVisible.setValue(false);
    }

    /**
     * The member's remarks were read: the progress goes, and the plan's general information
     * (MyObnetecActivity's observer of finish) shows and loads the family's eligibilities.
     */
    public final void onRemarksLoaded() {
        hideProgress();
        // Progress is hidden first, so observers reacting to finish already see progressVisible as
        // false.
        finish.setValue(null);
    }

    public final void setVisible(boolean visible) {
        this.visible.setValue(visible);
    }


    /**
     * Uses setValue, not postValue, despite the method name, so callers must be on the main
     * thread.
     */
    public final void postSureResidenceShow() {
        sureResidenceShow.setValue(null);
    }

    public final void showProgress() {
        progressVisible.setValue(true);
    }

}
