/*
 * Drives the medications tasks screen. start() shows the loader and fetches basic customer info
 * once; TasksResultConsumer then configures the model and requests family member colors.
 * renderState acts on the button's action type: 0 opens a file preview, either cached in the model
 * or fetched off the main thread, and 1 opens prescription renewal. The presenter's composite
 * holds the customer requests and the model's composite holds the preview fetches; destroy()
 * disposes only the model's composite.
 */
package app.medications;

import android.content.Intent;
import android.util.Log;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.ui.dialogs.DialogHost;
import com.renletix.obnetec.ui.medications.tasks.MedicationsTasksFragment;
import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestActivity;

import app.ui.base.BasePresenter;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import buttons.ButtonsState;
import app.callbacks.DispatchingCallback;
import app.common2.ResourceHelper;
import app.callbacks4.MultiCaseConsumer;
import app.password.DispatchingConsumer;
import app.errordialog.ErrorDialogAction;
import errormapping.ErrorMapper;
import errordialog.ErrorManager;
import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;
import servertime.ServerTimeHolder;
import timber.log.Timber;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

public final class MedicationsTasksPresenterImpl extends BasePresenter implements MedicationsTasksView, MedicationsTasksModel.LoadListener, MedicationsTasksModel.PreviewHandler {
    /**
     * Stays null until the first customer info result arrives; start() checks it so that it loads
     * only once.
     */
    public BasicCustomerInfo customerInfo;
    public CompositeDisposable disposables;
    public boolean loaded;
    /**
     * Set once a loaded prescription still has days left; it is never cleared.
     */
    public boolean hasValidPrescriptions;
    /**
     * Supplies getBasicCustomerInfo for the medicine and request.
     */
    public final FamilyMembersRepository medicationRepository;
    /**
     * Supplies the family member colors request that TasksResultConsumer starts after customer
     * info loads.
     */
    public final FamilyMembersColorsProvider customerSource;
    public final int medicineId;
    public final MedicationsTasksModel model;
    public final String requestId;
    public int retryCount;
    public final DialogHost router;
    public GetAuthenticatedUser requestSettings;
    public final ResourceHelper stringResolver;
    public final ServerTimeHolder eventTracker;
    public final MedicationsTasksPresenter view;

    public MedicationsTasksPresenterImpl(FamilyMembersRepository familyMembersRepository, FamilyMembersColorsProvider familyMembersColorsProvider, int medicineId, String requestId, MedicationsTasksPresenter medicationsTasksPresenter, MedicationsTasksModel medicationsTasksModel, DialogHost dialogHost, ErrorManager errorManager, ErrorMapper errorMapper, ResourceHelper resourceHelper, ServerTimeHolder serverTimeHolder, GetAuthenticatedUser getAuthenticatedUser) {
        super(errorManager, errorMapper);
        this.disposables = new CompositeDisposable();
        this.requestSettings = getAuthenticatedUser;
        this.medicationRepository = familyMembersRepository;
        this.customerSource = familyMembersColorsProvider;
        this.medicineId = medicineId;
        this.requestId = requestId;
        this.view = medicationsTasksPresenter;
        ((MedicationsTasksFragment) medicationsTasksPresenter).presenter = this;
        this.stringResolver = resourceHelper;
        this.eventTracker = serverTimeHolder;
        this.model = medicationsTasksModel;
        this.router = dialogHost;
    }

    @Override
    public void destroy() {
        // Only the model's composite is disposed here. It stays null until the first preview
        // request. The fragment disposes the presenter's own composite when it is destroyed.
        CompositeDisposable compositeDisposable = ((MedicationsTasksModelImpl) this.model).disposables;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public String getRequestId() {
        return this.requestId;
    }

    public final String getString(int resId) {
        return this.stringResolver.getString(resId);
    }

    @Override
    public void showError(Throwable error, ErrorDialogAction errorDialogAction) {
        // The caller's action is ignored, and every error goes to handleError with EXIT_ACTIVITY.
        handleError(error, ErrorDialogAction.EXIT_ACTIVITY);
    }

    public final void applyLabels(ButtonsState buttonsState) {
        // The state changes only when a file is present; actionType 0 then makes renderState open
        // a preview.
        if (buttonsState.hasFile) {
            buttonsState.primaryLabel = getString(R.string.accessibility_medications_tasks_top_button_purchase);
            buttonsState.secondaryLabel = getString(R.string.medications_tasks_secondary_label);
            buttonsState.actionType = 0;
        }
    }

    @Override
    public void logEvent(String name) {
        // The medicine id is sent as a string next to the request id.
        BiLogger.logEventWithIds(name, String.valueOf(this.medicineId), this.requestId);
    }

    @Override
    public void openApprovalActivity() {
        MedicationsTasksFragment medicationsTasksFragment = (MedicationsTasksFragment) this.view;
        // Checking for null first keeps requireActivity from throwing IllegalStateException; a
        // warning is logged instead.
        if (medicationsTasksFragment.getActivity() == null) {
            Timber.tag("MedicationsTasksFragment").log(Log.WARN, new NullPointerException("getActivity() returned null"));
            return;
        }
        Intent createIntent = MedicineApprovalRequestActivity.createIntent(medicationsTasksFragment.requireActivity(), this.medicineId, this.requestId);
        medicationsTasksFragment.requireActivity().startActivity(createIntent);
    }

    @Override
    public int getMedicineId() {
        return this.medicineId;
    }

    @Override
    public void trackScreen(ScreenCode screenCode) {
        BiLogger.setCurrentScreen(FeatureModule.DRUGS, screenCode, String.valueOf(this.medicineId), this.requestId);
    }

    @Override
    public void renderState(ButtonsState buttonsState) {
        // Type 0 opens a preview, type 1 opens renewal, and any other value does nothing.
        int actionType = buttonsState.actionType;
        if (actionType != 0) {
            if (actionType == 1) {
                ((MedicationsTasksFragment) this.view).listener.openPrescriptionRenewal();
            }
            return;
        }
        ((MedicationsTasksFragment) this.view).loaderController.showLoader();
        MedicationsTasksModel medicationsTasksModel = this.model;
        String fileId = buttonsState.fileId;
        MedicationsTasksModelImpl medicationsTasksModelImpl = (MedicationsTasksModelImpl) medicationsTasksModel;
        PreviewFile preview = medicationsTasksModelImpl.preview;
        // With no cached preview, the file is fetched by the button's fileId; otherwise the cached
        // one is opened without a request.
        if (preview == null) {
            CompositeDisposable compositeDisposable = medicationsTasksModelImpl.disposables;
            // A disposed CompositeDisposable disposes whatever is added to it later, so after
            // destroy() a fresh one is needed for the fetch to run.
            if (compositeDisposable == null || compositeDisposable.isDisposed()) {
                medicationsTasksModelImpl.disposables = new CompositeDisposable();
            }
            CompositeDisposable disposables = medicationsTasksModelImpl.disposables;
            // The fetch runs on the computation scheduler and is delivered on the main thread, so
            // the handlers can touch the view.
            Single single = medicationsTasksModelImpl.repository.getPreviewFile(fileId).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
            DispatchingCallback onSuccess = new DispatchingCallback(medicationsTasksModelImpl, this, 10);
            MultiCaseConsumer onError = new MultiCaseConsumer(this, 15);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            single.subscribe(observer);
            // The observer is itself a Disposable; keeping it in the model's composite lets
            // destroy() cancel a fetch still in flight.
            disposables.add(observer);
            return;
        }
        medicationsTasksModelImpl.showPreview(this, preview);
    }

    @Override
    public void start() {
        ((MedicationsTasksFragment) this.view).loaderController.showLoader();
        // The order of observeOn and subscribeOn in the request below does not change the outcome:
        // the request runs on computation and its results arrive on the main thread.
        if (this.customerInfo == null) {
            this.disposables.add(this.medicationRepository.getBasicCustomerInfo(this.medicineId, this.requestId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation()).subscribe(new TasksResultConsumer(this, 0), new DispatchingConsumer(this, 14)));
        } else {
            ((MedicationsTasksFragment) this.view).hideLoader();
        }
    }
}
