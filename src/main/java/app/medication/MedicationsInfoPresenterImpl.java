/*
 * Presenter for the medication-info fragments. The constructor null-checks its interactor, dialog
 * host and view, then registers itself on the view. start loads the basic customer info and hands
 * it to MedicationsInfoConsumer, which stores it and chains the family-colors request; once the
 * info is stored, later starts only show loading. Requests started here live in this presenter's
 * own disposables. Preview and customer loads go through the interactor, and destroy cancels them.
 */
package app.medication;

import com.google.gson.internal.$Gson$Preconditions;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import app.medication2.Medication;

import app.family.FamilyMembersRepository;

import familymembers2.FamilyMembersColorsProvider;

import servertime.ServerTimeHolder;

import com.renletix.obnetec.ui.dialogs.DialogHost;

import app.ui.base.BasePresenter;

import app.errordialog.ErrorDialogAction;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import app.landevex.BiLogger;

import app.landevex.FeatureModule;

import app.landevex.ScreenCode;

import app.password.DispatchingConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class MedicationsInfoPresenterImpl extends BasePresenter implements MedicationsInfoPresenter, MedicationsInfoInteractor.CustomerCallback, MedicationsInfoInteractor.PreviewCallback {
    public FamilyMembersRepository prescriptionRepository;
    public FamilyMembersColorsProvider customerRepository;
    public MedicationsInfoView view;
    /**
     * Sent with every analytics call as a string; for example, 42 becomes "42".
     */
    public int prescriptionId;
    public String memberIdNumber;
    public BasicCustomerInfo customerInfo;
    public int selectedIndex;
    public MedicationsInfoInteractor interactor;
    /**
     * Created once with the presenter and separate from the interactor's container. destroy does
     * not clear it; the fragment disposes it when it is destroyed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public DialogHost router;
    public Medication prescription;
    public ServerTimeHolder tracker;
    public final MedicationsInfoAnalytics analytics = new MedicationsInfoAnalytics();


    public MedicationsInfoPresenterImpl(MedicationsInfoView view, MedicationsInfoInteractor medicationsInfoInteractor, DialogHost dialogHost, int prescriptionId, String memberIdNumber, FamilyMembersRepository prescriptionRepository, FamilyMembersColorsProvider customerRepository, ErrorManager errorManager, ErrorMapper errorMapper, ServerTimeHolder tracker) {
        super(errorManager, errorMapper);
        this.interactor = $Gson$Preconditions.checkNotNull(medicationsInfoInteractor);
        this.router = $Gson$Preconditions.checkNotNull(dialogHost);
        this.view = $Gson$Preconditions.checkNotNull(view);
        this.prescriptionId = prescriptionId;
        this.memberIdNumber = memberIdNumber;
        this.prescriptionRepository = prescriptionRepository;
        this.customerRepository = customerRepository;
        this.tracker = tracker;
        // view was already checked non-null above, so registration never receives a null view.
        view.setPresenter(this);
    }

    @Override
    public final void onPreviewClicked() {
        this.view.showProgress();
        // prescription must be assigned before a preview click, because its link2pdf is what the
        // interactor fetches.
        this.interactor.loadPreviewFile(this.prescription.link2pdf, this);
    }

    @Override
    public final void destroy() {
        MedicationsInfoInteractor medicationsInfoInteractor = this.interactor;
        if (medicationsInfoInteractor != null) {
            medicationsInfoInteractor.cancelRequests();
        }
    }

    @Override
    public final void trackScreenEvent(ScreenCode screenCode) {
        BiLogger.setCurrentScreen(FeatureModule.DRUGS, screenCode, String.valueOf(this.prescriptionId), this.memberIdNumber);
    }

    @Override
    public final void start() {
        this.view.showProgress();
        // MedicationsInfoConsumer sets customerInfo on success, so resumes after the first load
        // skip the request. A failed load leaves it null, and the next start retries.
        if (this.customerInfo == null) {
            // subscribeOn applies upstream wherever it sits in the chain. The lookup therefore
            // runs on a computation thread, and its result arrives on the main thread.
            this.disposables.add(this.prescriptionRepository.getBasicCustomerInfo(this.prescriptionId, this.memberIdNumber).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation()).subscribe(new MedicationsInfoConsumer(this, 0), new DispatchingConsumer(this, 13)));
        } else {
            this.view.showLoading();
        }
    }

    @Override
    public final int getPrescriptionId() {
        return this.prescriptionId;
    }

    @Override
    public final void onLeave() {
        this.view.showDialogError();
    }

    @Override
    public final String getMemberIdNumber() {
        return this.memberIdNumber;
    }

    @Override
    public final void handleError(Throwable throwable, ErrorDialogAction errorDialogAction) {
        // The caller's action is ignored; every error is handled with EXIT_ACTIVITY.
        super.handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
    }

    @Override
    public final void trackEvent(String str) {
        // Uses the same identifiers as trackScreenEvent, so an event and its screen share the
        // prescription id and member id.
        BiLogger.logEventWithIds(str, String.valueOf(this.prescriptionId), this.memberIdNumber);
    }

    @Override
    public final void onUsageGuidelinesClicked() {
        this.view.openUsageGuidelines();
    }
}
