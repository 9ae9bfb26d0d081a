/*
 * Backs the doctor request details activity. start loads the member's basic customer info and
 * then, through MemberInfoConsumer and MemberColorConsumer, the member's color, ending with
 * customerInfoLoadedEvent; errors on that chain show a technical error that exits the activity.
 * The loaded customer info is kept, so a later start only fires the event again. Both fetches are
 * added to disposables, which onCleared disposes.
 */
package app.doctorrequest;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import app.errordialog.ErrorDialogAction;

import app.family.FamilyMembersRepository;

import app.requestdetails.RequestDetailsFetcher;

import app.requests.RequestDetails;

import app.ui.base.StatusViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.FamilyMembersColorsProvider;

import livedata.SingleLiveEvent2;

import member.remarks.MemberRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class ViewDoctorRequestDetailsViewModel extends StatusViewModel {
    public MutableLiveData<MemberRequest> uiState = new MutableLiveData<>();
    public MutableLiveData<RequestDetails> requestDetails = new MutableLiveData<>();
    public BasicCustomerInfo customerInfo;
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public SingleLiveEvent2<Void> refreshEvent = new SingleLiveEvent2<>();
    public SingleLiveEvent2<Void> updateEvent = new SingleLiveEvent2<>();
    public SingleLiveEvent2<Void> customerInfoLoadedEvent = new SingleLiveEvent2<>();

    public CompositeDisposable disposables = new CompositeDisposable();

    public final FamilyMembersRepository requestRepository;

    public RequestDetailsFetcher approvalUseCase;
    public int requestId;
    /**
     * A string, used both to fetch the customer info and as the key into the family members' color
     * map.
     */
    public String memberId;
    public int requestType;
    public int requestStatus;
    public boolean isRead;

    public boolean isEditMode;
    public boolean isSaving;
    public boolean isSubmitted;
    /**
     * Set by MemberColorConsumer before customerInfoLoadedEvent fires.
     */
    public int memberColor;

    public final FamilyMembersColorsProvider analyticsTracker;

    public ViewDoctorRequestDetailsViewModel(FamilyMembersRepository requestRepository,
                                      RequestDetailsFetcher approvalUseCase,
                                      FamilyMembersColorsProvider analyticsTracker,
                                      ErrorManager errorManager,
                                      ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        // This direct super call runs the parent's start, not the override below, which reads
        // requestId and memberId that are still unset here.
        super.start();
        this.requestRepository = requestRepository;
        this.approvalUseCase = approvalUseCase;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Edit mode fires refreshEvent; otherwise updateEvent fires.
     */
    public void emitRefresh() {
        if (isEditMode) refreshEvent.setValue(null);
        else updateEvent.setValue(null);
    }

    @Override
    public void start() {
        if (customerInfo == null) {
            // The fetch is subscribed on the computation scheduler and results arrive on the main
            // thread; the order of observeOn and subscribeOn does not change that.
            disposables.add(requestRepository.getBasicCustomerInfo(requestId, memberId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                    .subscribe(new MemberInfoConsumer(this, 0), new RequestDetailsFetchConsumer(this, 1)));
        } else {
            customerInfoLoadedEvent.setValue(null);
        }
    }

    @Override
    public boolean isStatusEnabled() {
        return false;
    }

    @Override
    public void onCleared() {
        // Disposes before the parent clears, cancelling any customer info or color fetch still
        // running.
        disposables.dispose();
        super.onCleared();
    }

    public void showTechnicalError(String errorMessage) {
        handleError(new TechnicalException(errorMessage), ErrorDialogAction.EXIT_ACTIVITY);
    }

}
