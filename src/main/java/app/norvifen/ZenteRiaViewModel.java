/*
 * Drives an infant registration step. submitZenteRia sends the form data to the remote API,
 * ZenteRiaStartConsumer stores the response and fetches the infant's customer info, and
 * ZenteRiaStateConsumer reads ZenteRiaEligibility settings to choose which UI event to fire. The
 * UI observes MutableLiveData flags and SingleLiveEvent events. Several final fields point to the
 * same objects as other event fields, so firing one fires its alias too. memberId, memberIdCode,
 * formData and registrationState are read without null checks, so they must be set before
 * submitZenteRia or getSettingValue run.
 */
package app.norvifen;

import app.customer.SignedInCustomer;
import androidx.lifecycle.MutableLiveData;

import familymembers2.GetAuthenticatedUser;

import app.ui.base.StatusViewModel;

import com.renletix.obnetec.api.model.zenteria.ZenteRiaRequestBody;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import app.common2.FormatUtils;

import io.reactivex.disposables.CompositeDisposable;

import errormapping.ErrorMapper;

import errordialog.ErrorManager;
import app.errordialog.ErrorDialogAction;

import app.family.FamilyMembersRepository;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import app.registration2.ZenteRia;
import app.registration2.ZenteRiaEligibility;

import app.registration.ZenteRiaDetails;
import app.registration.RegisteredAddressAttr;

import registrationremote.ZenteRiaRemoteDataSource;

import registrationrepo.BabyRegistrationRepository;

import member.remarks.MemberRemarksFetcher;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public final class ZenteRiaViewModel extends StatusViewModel {
    public boolean addressValid;
    /**
     * Holds the latest RegisteredAddressAttr computed by updateAddressValidity; it keeps its old
     * value when the setting is absent.
     */
    public MutableLiveData<RegisteredAddressAttr> addressValidityState;
    /**
     * Holds the registration and customer info subscriptions; onCleared clears it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public FamilyMembersRepository familyMembersRepository;
    public ZenteRiaDetails formData;
    public GetAuthenticatedUser getAuthenticatedUser;
    public MutableLiveData<Boolean> isBtlRequired;
    public MutableLiveData<Boolean> isEligibleType02;
    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<Boolean> isNotEligible;
    public MemberRemarksFetcher memberRemarksFetcher;
    public int memberIdCode;
    public String memberId;
    public SingleLiveEvent<Void> navigateBackEvent;
    public SingleLiveEvent<Void> navigateForwardEvent;
    public BabyRegistrationRepository repository;
    /**
     * Eligibility settings searched by getSettingValue; ZenteRiaStateConsumer assigns it before
     * each read there.
     */
    public ZenteRiaEligibility registrationState;
    /**
     * Set by ZenteRiaStartConsumer kind 0 from the registration response.
     */
    public ZenteRia registrationResult;
    public SingleLiveEvent<Void> showDialogEvent;
    public SingleLiveEvent<Void> showErrorEvent;
    public SingleLiveEvent<Void> showFormEvent;
    public SingleLiveEvent<Void> showAddressEvent;
    public SingleLiveEvent<Void> showCancelEvent;
    public SingleLiveEvent<Void> showBtlEvent;
    public SingleLiveEvent<Void> showSuccessEvent;
    public SingleLiveEvent<Void> dismissEvent;
    public SingleLiveEvent<Throwable> errorEvent;
    public SingleLiveEvent<String> supportNumberEvent;
    public SingleLiveEvent<Void> showSupportEvent;
    /**
     * The same LiveData object as isLoading, so observers of either see every value.
     */
    public final MutableLiveData<Boolean> loading;
    /**
     * These four share objects with showDialogEvent, showErrorEvent, showBtlEvent and
     * showFormEvent, so for example idCodeEvent fires whenever showBtlEvent fires.
     */
    public final SingleLiveEvent<Void> remarksFoundEvent;
    public final SingleLiveEvent<Void> underageEvent;
    public final SingleLiveEvent<Void> idCodeEvent;
    public final SingleLiveEvent<Void> eligibleEvent;
    /** The coverage form was filled in: the activity moves on, as with onNextClicked. */
    public final SingleLiveEvent<Void> submitEvent;
    /** The remarks dialog was closed: the activity leaves the registration. */
    public final SingleLiveEvent<Void> dialogClosedEvent;

    public ZenteRiaViewModel(BabyRegistrationRepository zenteRiaRepository, ErrorManager errorManager, MemberRemarksFetcher memberRemarksFetcher, ErrorMapper errorMapper, GetAuthenticatedUser getAuthenticatedUser, FamilyMembersRepository familyMembersRepository) {
        super(errorManager, errorMapper);
        this.repository = zenteRiaRepository;
        this.memberRemarksFetcher = memberRemarksFetcher;
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.familyMembersRepository = familyMembersRepository;
        this.navigateBackEvent = new SingleLiveEvent<>();
        this.navigateForwardEvent = new SingleLiveEvent<>();
        this.showDialogEvent = new SingleLiveEvent<>();
        this.showErrorEvent = new SingleLiveEvent<>();
        this.showFormEvent = new SingleLiveEvent<>();
        this.showAddressEvent = new SingleLiveEvent<>();
        this.showSuccessEvent = new SingleLiveEvent<>();
        this.dismissEvent = new SingleLiveEvent<>();
        this.errorEvent = new SingleLiveEvent<>();
        this.supportNumberEvent = new SingleLiveEvent<>();
        this.showSupportEvent = new SingleLiveEvent<>();
        this.showCancelEvent = new SingleLiveEvent<>();
        this.showBtlEvent = new SingleLiveEvent<>();
        this.isLoading = new MutableLiveData<>();
        this.isEligibleType02 = new MutableLiveData<>();
        this.isNotEligible = new MutableLiveData<>();
        this.isBtlRequired = new MutableLiveData<>();
        this.addressValidityState = new MutableLiveData<>();
        // The aliases are assigned only after their targets are created above; an earlier
        // assignment would leave them null.
        this.loading = this.isLoading;
        this.remarksFoundEvent = this.showDialogEvent;
        this.underageEvent = this.showErrorEvent;
        this.idCodeEvent = this.showBtlEvent;
        this.eligibleEvent = this.showFormEvent;
        this.submitEvent = this.navigateForwardEvent;
        this.dialogClosedEvent = this.navigateBackEvent;
    }

    public final void hideProgress() {
        // dismissEvent fires before loading turns false; both setValue calls must run on the main
        // thread, which the consumers ensure with observeOn(mainThread).
        this.dismissEvent.setValue(null);
        this.isLoading.setValue(Boolean.FALSE);
    }

    /** Next on a baby registration step: the activity moves on (navigateForwardEvent). */
    public final void onNextClicked() {
        this.navigateForwardEvent.setValue(null);
    }

    public final CustomerInfo getCustomerInfo() {
        // Reads the process-wide SignedInCustomer.info rather than anything held by this view
        // model.
        return SignedInCustomer.info;
    }

    public final String getSettingValue(String str) {
        // A linear search by field name: the first matching item wins when names repeat, and no
        // match returns null. A null registrationState throws NullPointerException.
        for (ZenteRiaEligibility.ValueItem valueItem : this.registrationState.getValuesProperty()) {
            if (valueItem.getFieldNameProperty().equals(str)) {
                return valueItem.getFieldValueProperty();
            }
        }
        return null;
    }

    public final void updateAddressValidity() {
        RegisteredAddressAttr registeredAddressAttr;
        // With no IsFAddressValid setting, the method returns and addressValidityState keeps its
        // previous value.
        String settingValue = getSettingValue("IsFAddressValid");
        if (settingValue == null) {
            return;
        }
        new GetAuthenticatedUser();
        CustomerInfo customerInfo = SignedInCustomer.info;
        String addressType1 = customerInfo.getAddressType1();
        String addressType2 = customerInfo.getAddressType2();
        // A match on either address type gives an attribute with true first and whether the
        // setting equals "0" second, so "0" gives (true, true) and "1" gives (true, false); no
        // match gives the one-argument form with false.
        if ("מ".equals(addressType1) || "ד".equals(addressType2)) {
            registeredAddressAttr = new RegisteredAddressAttr(true, settingValue.equals("0"));
        } else {
            registeredAddressAttr = new RegisteredAddressAttr(false);
        }
        this.addressValidityState.setValue(registeredAddressAttr);
    }

    @Override
    public final boolean isStatusEnabled() {
        // Turns off the base class status feature for this view model.
        return false;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // clear, unlike dispose, keeps the composite usable; the size check only avoids clearing
        // an empty one.
        if (this.disposables.size() != 0) {
            this.disposables.clear();
        }
    }

    public final void showSupportNumber() {
        // The number is a fixed string, set before showSupportEvent fires so it is in place when
        // that event is handled.
        this.supportNumberEvent.setValue("* 1234");
        this.showSupportEvent.setValue(null);
    }

    /**
     * The summary's confirm: the registration is sent.
     */
    public final void onSummaryConfirmed() {
        submitZenteRia();
    }

    /**
     * The exit dialog's confirm: the flow is left.
     */
    public final void onExitConfirmed() {
        this.navigateBackEvent.setValue(null);
    }

    /**
     * A technical error ends loading and shows a dialog that only dismisses; any other error is
     * left to the caller (false).
     */
    public final boolean handleCommonError(Throwable throwable) {
        // Any error that is not technical returns false at once, leaving isLoading and the dialog
        // to the caller.
        if (!isTechnicalError(throwable)) {
            return false;
        }
        this.isLoading.setValue(Boolean.FALSE);
        handleError(throwable, ErrorDialogAction.DISMISS_ONLY);
        return true;
    }

    public final void submitZenteRia() {
        // Loading goes on before subscribing; the consumers or hideProgress turn it off.
        this.isLoading.setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = this.disposables;
        BabyRegistrationRepository zenteRiaRepository = this.repository;
        // memberIdCode is sent as its decimal string, for example 3 becomes "3".
        int i = this.memberIdCode;
        String memberId = this.memberId;
        // Each form value is read in turn, so a null formData throws NullPointerException before
        // any request is made.
        String asInfantIdCodeValue = this.formData.getInfantIdCode();
        String asInfantIdNumberValue = this.formData.getInfantIdNumber();
        String asFirstNameValue = this.formData.getFirstName();
        String asLastNameValue = this.formData.getLastName();
        Date asBirthDateValue = this.formData.getBirthDate();
        String asGenderValue = this.formData.getGender();
        String asShabanSelectedIdValue = this.formData.getShabanSelectedId();
        boolean isTcSelected = this.formData.isTcSelected();
        boolean asKerenObnetecSelectedValue = this.formData.isKerenObnetecSelected();
        Date asShabanStartDateValue = this.formData.getShabanStartDate();
        // The fifth request body argument is always null, and the request runs on the io
        // scheduler. errorHandler is composed before cache(), so a mapped error is cached and
        // replayed just like a success.
        ZenteRiaRemoteDataSource zenteRiaRemoteDataSource = zenteRiaRepository.remoteDataSource;
        // Dates go out as yyyy-MM-dd. The optional Shaban start date is sent as null when unset.
        // Success goes to ZenteRiaStartConsumer kind 0 and errors go to
        // ZenteRiaStateConsumer kind 2, both on the main thread. cache() replays the
        // single result to any later subscriber.
        compositeDisposable.add(zenteRiaRemoteDataSource.api.registerInfant(String.valueOf(i), memberId, new ZenteRiaRequestBody(asInfantIdCodeValue, asInfantIdNumberValue, asFirstNameValue, asLastNameValue, null, FormatUtils.formatDate(asBirthDateValue, "yyyy-MM-dd"), asGenderValue, asShabanSelectedIdValue, isTcSelected, asKerenObnetecSelectedValue, asShabanStartDateValue != null ? FormatUtils.formatDate(asShabanStartDateValue, "yyyy-MM-dd") : null), zenteRiaRemoteDataSource.getAuthToken()).observeOn(Schedulers.computation()).subscribeOn(Schedulers.io()).compose(zenteRiaRemoteDataSource.errorHandler).cache().unsubscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZenteRiaStartConsumer(this, 0), new ZenteRiaStateConsumer(this, 2)));
    }
}
