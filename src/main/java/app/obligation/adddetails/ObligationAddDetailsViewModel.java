/*
 * Holds the state of the additional-details step of a referral flow: the note text, the attached
 * files and the contact phone, exposed to a screen as LiveData and plain fields. The shared flow
 * controller supplies the note text through its relay and receives this step's completion and
 * cancel events. The other classes in this package read and write this object's public fields,
 * such as uploadFileEntities, serviceRequest and isBusy, directly from RxJava callbacks. A service
 * request must be created, which stores serviceRequest, before its details are sent or it is
 * cancelled, since both steps go through getServiceRequestId.
 */
package app.obligation.adddetails;

import app.customer.SignedInCustomer;
import androidx.lifecycle.MutableLiveData;

import app.landevex.BiLogger;
import app.common2.AppUtils;
import app.common2.ResourceHelper;
import app.coordinator.CoordinatorHolder;
import errordialog.ErrorManager;
import app.juniper.JuniperSessionStore;
import app.obligation.referral.Referral;
import app.referral.ReferralEvent;
import app.referral.MelroTixController;
import app.requests2.ObligationDetailsMapper;
import app.requests2.UploadFileEntity;
import app.requests2.UploadFileEntityMapper;
import app.servicerequest.ServiceRequestApi;
import kotlin.text.StringsKt;
import app.ui.base.BaseViewModel;

import kotlin.collections.CollectionsKt;

import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.melvirel.ResponseServiceRequest;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import io.reactivex.disposables.CompositeDisposable;

import errormapping.ErrorMapper;

import familymembers2.GetAuthenticatedUser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import livedata.SingleLiveEvent2;

import phone.PhoneUtil;

import ui.attachments.FileListEntity;

import app.common.StringBuilders;

public final class ObligationAddDetailsViewModel extends BaseViewModel {

    public static final int INITIAL_STATE = 0;

    static {
        new Companion(null);
    }

    public final MelroTixController coordinator;
    /**
     * Maps each entity id to its attached file, in insertion order; that order sets the 1-based
     * numbers in the file list, and the map's size drives the file-limit flag.
     */
    public final LinkedHashMap uploadFileEntities = new LinkedHashMap();
    /**
     * Holds the free-text subscription made in the constructor and is cleared in onCleared.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ResourceHelper resourceProvider;
    public boolean isSubmitted;

    /**
     * Phone compared against in hasPhoneChanged and sent in the request body. It starts empty, so
     * an empty contact phone counts as unchanged until this is set.
     */
    public String originalPhone = "";
    public final ServiceRequestApi serviceRequestModel;
    public final UploadFileEntityMapper fileMapper;
    public final JuniperSessionStore sessionHolder;
    public final GetAuthenticatedUser authenticatedUserUseCase;
    public final ObligationDetailsMapper extendedPropertiesMapper;
    public final PhoneUtil phoneUtil;

    public String selectedPhone;

    public MutableLiveData<String> noteText;
    public final MutableLiveData<List<FileListEntity>> fileListItems;
    public final MutableLiveData<Boolean> isFileListVisible;
    public final MutableLiveData<Boolean> isFileLimitReached;
    public final MutableLiveData<String> titleText;
    public final MutableLiveData<String> subtitleText;
    public final SingleLiveEvent2<Void> showErrorEvent;
    public final SingleLiveEvent2<Void> navigateBackEvent;
    public final MutableLiveData<ValidationState> validationState;
    public final MutableLiveData<Boolean> isSubmitEnabled;
    public final MutableLiveData<Boolean> isInputValid;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> isBusy;
    public final MutableLiveData<PreviewFile> previewFile;
    public final SingleLiveEvent2<DetailsSection> detailsEvent;
    public final SingleLiveEvent2<Void> completeEvent;
    /** Dialog flags of the screen; each dialog's dismiss listener clears its own. */
    public final MutableLiveData<Boolean> errorDialogShown = new MutableLiveData<>();
    public final MutableLiveData<Boolean> submitDialogShown = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dialogVisible = new MutableLiveData<>();
    /** Asks the screen to offer the file sources (files, gallery, camera). */
    public final SingleLiveEvent2<Void> filePickerEvent = new SingleLiveEvent2<>();

    /**
     * Format string taking one argument, the file's 1-based position; it must be set before
     * updateFileList runs, which otherwise throws.
     */
    public String fileListEntityTitleFormat;
    public String statusMessage;

    /**
     * Set by CreateRequestCallback when creation succeeds and null until then.
     */
    public ResponseServiceRequest serviceRequest;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public enum ValidationState {
        VALID, EMPTY, INVALID
    }

    public enum DetailsSection {
        PHONE, FILES
    }

    public ObligationAddDetailsViewModel(
            ErrorManager errorManager,
            ErrorMapper errorMapper,
            CoordinatorHolder coordinatorProvider,
            ResourceHelper resourceProvider,
            ServiceRequestApi serviceRequestModel,
            UploadFileEntityMapper filePickedToUploadFileMapper,
            JuniperSessionStore juniperSessionHolder,
            GetAuthenticatedUser getAuthenticatedUser,
            ObligationDetailsMapper dataModelToExtendedPropertiesMapper,
            PhoneUtil phoneUtil) {
        super(errorManager, errorMapper);

        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(coordinatorProvider, "coordinatorProvider");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(serviceRequestModel, "serviceRequestModel");
        Intrinsics.checkNotNullParameter(filePickedToUploadFileMapper, "filePickedToUploadFileMapper");
        Intrinsics.checkNotNullParameter(juniperSessionHolder, "juniperSessionHolder");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
        Intrinsics.checkNotNullParameter(dataModelToExtendedPropertiesMapper, "dataModelToExtendedPropertiesMapper");
        Intrinsics.checkNotNullParameter(phoneUtil, "phoneUtil");

        this.resourceProvider = resourceProvider;
        this.serviceRequestModel = serviceRequestModel;
        this.fileMapper = filePickedToUploadFileMapper;
        this.sessionHolder = juniperSessionHolder;
        this.authenticatedUserUseCase = getAuthenticatedUser;
        this.extendedPropertiesMapper = dataModelToExtendedPropertiesMapper;
        this.phoneUtil = phoneUtil;

        // The controller is fetched once here and kept, so all later events and aggregated data go
        // through this same instance.
        this.coordinator = coordinatorProvider.getCoordinator();

        this.noteText = new MutableLiveData<>();
        this.fileListItems = new MutableLiveData<>();
        this.isFileListVisible = new MutableLiveData<>();
        this.isFileLimitReached = new MutableLiveData<>();
        this.titleText = new MutableLiveData<>();
        this.subtitleText = new MutableLiveData<>();
        this.showErrorEvent = new SingleLiveEvent2<>();
        this.navigateBackEvent = new SingleLiveEvent2<>();
        this.validationState = new MutableLiveData<>();
        this.isSubmitEnabled = new MutableLiveData<>();
        this.isInputValid = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>();
        this.isBusy = new MutableLiveData<>();
        this.previewFile = new MutableLiveData<>();
        this.detailsEvent = new SingleLiveEvent2<>();
        this.completeEvent = new SingleLiveEvent2<>();
        // The request text comes from the free-text step, through the flow's data.
        disposables.add(coordinator.aggregatedData.freeTextRelay.subscribe(new StateConsumer(this, 0)));
    }

    /**
     * Returns null while no request exists; sending details passes that null on, and cancelling
     * rejects it.
     */
    public final String getServiceRequestId() {
        ResponseServiceRequest serviceRequest = this.serviceRequest;
        if (serviceRequest != null) {
            return serviceRequest.getId();
        }
        return null;
    }

    /**
     * Called by ViewModelAction's default mode once the step's work has finished.
     */
    public final void completeDetails() {
        coordinator.completionEvents.emit(ReferralEvent.ADDITIONAL_DETAILS_COMPLETED);
    }

    @Override
    public final void onCleared() {
        // Disposing first stops the free-text relay from writing into noteText after the view
        // model is cleared.
        disposables.clear();
        super.onCleared();
    }

    // prefers the other phone, falls back to the home phone, formatted as 0<area>-<number>
    public final String getContactPhone() {
        // Only a null use case is rejected here; the phone itself comes from the static signed-in
        // customer info, and missing info yields an empty string. For example, area code 3 with
        // number 1234567 gives 03-1234567, while a number of "0" is treated as absent.
        GetAuthenticatedUser getAuthenticatedUser = authenticatedUserUseCase;
        Objects.requireNonNull(getAuthenticatedUser);
        CustomerInfo customerInfo = SignedInCustomer.info;
        if (customerInfo != null) {
            if (!AppUtils.isNullOrEmpty(customerInfo.getOtherPhoneAreaCode()) && !AppUtils.isNullOrEmpty(customerInfo.getOtherPhone()) && !Intrinsics.areEqual(customerInfo.getOtherPhone(), "0")) {
                return StringBuilders.of('0').append(customerInfo.getOtherPhoneAreaCode()).append('-').append(customerInfo.getOtherPhone()).toString();
            }
            if (!AppUtils.isNullOrEmpty(customerInfo.getHomePhoneAreaCode()) && !AppUtils.isNullOrEmpty(customerInfo.getHomePhone()) && !Intrinsics.areEqual(customerInfo.getHomePhone(), "0")) {
                return StringBuilders.of('0').append(customerInfo.getHomePhoneAreaCode()).append('-').append(customerInfo.getHomePhone()).toString();
            }
        }
        return "";
    }

    public final void updateFileList() {
        // True from 7 entries up: 6 files give false and 7 give true, and an empty map gives false
        // and an empty list.
        this.isFileLimitReached.setValue(Boolean.valueOf(uploadFileEntities.size() >= 7));
        ArrayList arrayList = new ArrayList();
        Iterable<UploadFileEntity> iterable = uploadFileEntities.values();
        Intrinsics.checkNotNullExpressionValue(iterable, "_uploadFileEntities.values");
        int i = 0;
        for (Object obj : iterable) {
            int i2 = i + 1;
            FileListEntity.FileState fileState;
            // Guards the running index against overflowing past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            UploadFileEntity uploadFileEntity = (UploadFileEntity) obj;
            // Maps upload states by ordinal: 0 and 3 show as loading, 1 as completed and 2 as
            // failed, and any other ordinal throws. Reordering UploadState changes this mapping.
            int i3 = uploadFileEntity.state.ordinal();
            if (i3 != 0) {
                if (i3 == 1) {
                    fileState = FileListEntity.FileState.COMPLETED;
                } else if (i3 == 2) {
                    fileState = FileListEntity.FileState.FAILED;
                } else if (i3 != 3) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    fileState = FileListEntity.FileState.LOADING;
                }
            } else {
                fileState = FileListEntity.FileState.LOADING;
            }
            String id = uploadFileEntity.id;
            String str = this.fileListEntityTitleFormat;
            if (str != null) {
                Object[] objArr = new Object[1];
                // Titles use the 1-based position, so the third file in the map gets the format
                // applied to 3; removing an earlier file renumbers the ones after it.
                objArr[0] = i2;
                arrayList.add(new FileListEntity(id, String.format(str, objArr), fileState));
                i = i2;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fileListEntityTitleFormat");
                throw null;
            }
        }
        this.fileListItems.setValue(arrayList);
    }

    /** No service request was created, so there is nothing to send or cancel: the error dialog says so. */
    public final void showMissingRequestError() {
        errorDialogShown.setValue(Boolean.TRUE);
    }

    /** The error dialog's confirm: the step cannot go on without a request, so the screen goes back. */
    public final void confirmSelection() {
        navigateBackEvent.setValue(null);
    }

    public final void logEvent(String eventId) {
        // groupId is turned into a string, and both ids are read from the controller's aggregated
        // data at the time of the call.
        BiLogger.logEventWithIds(eventId, String.valueOf(this.coordinator.aggregatedData.groupId), this.coordinator.aggregatedData.memberId);
    }

    public final boolean isFromSourceRequest() {
        Referral draft = this.coordinator.aggregatedData.draft;
        // False when the flow has no draft.
        return draft != null && draft.type == Referral.ReferralType.FROM_SOURCE;
    }

    public final boolean hasPhoneChanged() {
        // Hyphens are removed before comparing, so 03-1234567 and 031234567 count as the same
        // number; any other difference, spaces included, counts as a change.
        return !Intrinsics.areEqual(StringsKt.replace(originalPhone, "-", "", false), StringsKt.replace(getContactPhone(), "-", "", false));
    }
}
