/*
 * Backs the doctor request details fragment. Loaded RequestDetails reach handleRequestDetails,
 * which checks the status against targetStatus, maps the details to a UI entity through
 * ConsultationUiMapper and publishes it with a status text, and, unless read-only, asks the remote
 * source to mark the request as viewed. That call's success comes back through
 * ReadApprovalConsumer, which sets readOnly so the request is not marked again. Every subscription
 * is added to disposables and disposed in onCleared.
 */
package app.doctorrequest;

import android.content.res.Resources;

import android.util.Log;


import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.mitefen.mapping.ConsultationUiMapper;

import app.garnotor.entity.DoctorRequestDetailsEntity;

import app.requestdetails.RequestDetailsFetcher;

import app.requests.RequestDetails;

import app.ui.base.BaseViewModel;

import com.renletix.obnetec.api.model.common.PreviewFile;

import enums.EnumOrdinals;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import app.flutter.handlers.ErrorLogConsumer;

import livedata.SingleLiveEvent2;

import remote.DoctorRequestsSource;
import timber.log.Timber;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

public final class ViewDoctorRequestDetailsFragmentViewModel extends BaseViewModel {

    public int requestId;
    public String requestCode;
    public int memberId;
    public RequestDetailsFetcher approvalUseCase;
    /**
     * Starts from the constructor argument and turns true once the server confirms the request was
     * marked as viewed; while true, handleRequestDetails skips the mark call.
     */
    public boolean readOnly;
    /**
     * Taken from the details' openMedicalRecordNumber on each load that passes the status check.
     */
    public Long updateTimestamp;
    public MutableLiveData<String> statusText;
    public MutableLiveData<Void> closeEvent;
    public MutableLiveData<DoctorRequestDetailsEntity> uiModel;
    public MutableLiveData<Throwable> errorState;
    public MutableLiveData<PreviewFile> previewFile;
    public MutableLiveData<Void> notFoundEvent;
    public SingleLiveEvent2<Throwable> errorEvent;
    /**
     * Status a loaded request must have; any other status, or none, fires notFoundEvent instead of
     * showing the details.
     */
    public int targetStatus;
    public CompositeDisposable disposables;
    public ConsultationUiMapper mapper;
    public MutableLiveData<Boolean> loadingState;
    public MutableLiveData<Boolean> readMarked;
    public SingleLiveEvent2<Void> navigateBackEvent;
    public SingleLiveEvent2<Long> requestIdEvent;

    public ViewDoctorRequestDetailsFragmentViewModel(int requestId, String requestCode, int memberId,
                                                      RequestDetailsFetcher approvalUseCase, Resources resources,
                                                      ErrorManager errorManager, ErrorMapper errorMapper, boolean readOnly, int targetStatus) {
        super(errorManager, errorMapper);
        this.requestId = requestId;
        this.requestCode = requestCode;
        this.memberId = memberId;
        this.approvalUseCase = approvalUseCase;
        this.readOnly = readOnly;
        this.targetStatus = targetStatus;

        disposables = new CompositeDisposable();

        statusText = new MutableLiveData<>();
        closeEvent = new MutableLiveData<>();
        uiModel = new MutableLiveData<>();
        errorState = new MutableLiveData<>();
        previewFile = new MutableLiveData<>();
        notFoundEvent = new MutableLiveData<>();
        errorEvent = new SingleLiveEvent2<>();
        mapper = new ConsultationUiMapper(resources);
        loadingState = new MutableLiveData<>();
        readMarked = new MutableLiveData<>();
        navigateBackEvent = new SingleLiveEvent2<>();
        requestIdEvent = new SingleLiveEvent2<>();
    }

    public void handleRequestDetails(RequestDetails requestDetails) {
        // The null check comes first because comparing the Integer with the int targetStatus
        // unboxes it and would throw on null.
        if (requestDetails.requestStatus == null || requestDetails.requestStatus != targetStatus) {
            notFoundEvent.setValue(null);
            return;
        }
        updateTimestamp = requestDetails.openMedicalRecordNumber;
        DoctorRequestDetailsEntity detailsEntity = null;
        // A mapping failure publishes the exception to errorEvent and leaves detailsEntity null,
        // so the method stops at the else branch below with no status text and no mark call.
        try {
            detailsEntity = mapper.apply(requestDetails);
        } catch (Resources.NotFoundException e) {
            errorEvent.setValue(e);
        }
        // The status already equals targetStatus here, so this fires only when targetStatus is 4,
        // and it fires even if mapping just failed.
        if (requestDetails.requestStatus == 4) {
            closeEvent.setValue(null);
        }
        if (detailsEntity != null) {
            uiModel.setValue(detailsEntity);
            statusText.setValue(getStatusTextIfAny(requestDetails));
        } else {
            return;
        }
        // E.g. status 1 with readOnly false sends the mark call, while status 2 or readOnly true
        // only logs; status 4 reaches the call too, after closeEvent.
        if (!readOnly && requestDetails.requestStatus != null && requestDetails.requestStatus != 0
                && requestDetails.requestStatus != 2) {
            DoctorRequestsSource source = approvalUseCase.remoteSource;
            // The member id goes to the service as a string; the source's transformer is composed
            // in before the work is moved to the computation scheduler and observed on the main
            // thread.
            Single single = source.service.markRequestAsViewed(requestId, requestCode,
                    String.valueOf(memberId))
                    .compose(source.transformer)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread());
            // Success goes to ReadApprovalConsumer mode 0; failures go to the shared handler held
            // by ErrorLogConsumer.
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ReadApprovalConsumer(this, 0), ErrorLogConsumer.viewDoctorRequestErrorHandler);
            single.subscribe(observer);
            disposables.add(observer);
        } else {
            Timber.tag("ViewDoctorRequestDetailsFragmentViewModel").log(Log.DEBUG, "Doctor request with id: " + memberId + " is already set as read");
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing cancels a mark call still in flight, so its consumer is not called after the
        // view model is cleared.
        disposables.dispose();
    }

    // Looks up the text of the status whose code matches the request's status.
    private String getStatusTextIfAny(RequestDetails requestDetails) {
        // Unboxing cannot throw on the path from handleRequestDetails, which has already checked
        // that the status is not null.
        int statusCode = requestDetails.requestStatus;
        // Compares the request's status with each status's server code; e.g. status 4 matches the
        // third, whose code is 4, giving "CANCELED", while status 3 matches none and gives null.
        for (int st : EnumOrdinals.values(5)) {
            if (serverCode(st) == statusCode) {
                return statusName(st);
            }
        }
        return null;
    }

    // The server code of a doctor request's status, held as an int enum (ordinal plus one) over the
    // five statuses the details mapper knows: 1 and 6 carry both bubbles, 2 and 4 the member's
    // request only, 8 the doctor's reply only.
    private static int serverCode(int status) {
        switch (EnumOrdinals.ordinal(status)) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 4;
            case 3: return 6;
            case 4: return 8;
            // An ordinal outside 0 to 4 ends in a NullPointerException, which is what throw null
            // raises.
            default: throw null;
        }
    }

    // The name of the same status, as the details screen's status text.
    private static String statusName(int status) {
        switch (EnumOrdinals.ordinal(status)) {
            case 0: return "ANSWERED";
            case 1: return "SENT";
            case 2: return "CANCELED";
            case 3: return "ANSWERED_WITH_APPOINTMENT";
            case 4: return "DOCTOR_APPROVAL";
            default: throw null;
        }
    }

    /**
     * Holds the constructor arguments so a ViewModelProvider can build this view model; create
     * ignores modelClass and always returns a new ViewDoctorRequestDetailsFragmentViewModel cast
     * to T.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final int requestId;
        public final String requestCode;
        public final int memberId;
        public final RequestDetailsFetcher approvalUseCase;
        public final Resources resources;
        public final ErrorManager errorManager;
        public final ErrorMapper errorMapper;
        public final boolean isReadOnly;
        public final int targetStatus;

        public ViewModelFactory(int requestId, String requestCode, int memberId, RequestDetailsFetcher approvalUseCase,
                         Resources resources, ErrorManager errorManager, ErrorMapper errorMapper, boolean isReadOnly, int targetStatus) {
            this.requestId = requestId;
            this.requestCode = requestCode;
            this.memberId = memberId;
            this.approvalUseCase = approvalUseCase;
            this.resources = resources;
            this.errorManager = errorManager;
            this.errorMapper = errorMapper;
            this.isReadOnly = isReadOnly;
            this.targetStatus = targetStatus;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new ViewDoctorRequestDetailsFragmentViewModel(requestId, requestCode, memberId, approvalUseCase,
                    resources, errorManager, errorMapper, isReadOnly, targetStatus);
        }
    }
}
