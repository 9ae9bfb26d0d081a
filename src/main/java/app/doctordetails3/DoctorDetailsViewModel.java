/*
 * Holds the state of a doctor details screen. initialize records the member and doctor ids once,
 * starts an RxJava lookup on the io scheduler, takes its result on the main thread, and then
 * starts event collection. loadingState is switched on before the lookup, and HideProgressRunnable
 * switches it off when the lookup ends, whatever the outcome. A failure goes to
 * DoctorDetailsErrorConsumer kind 1, which passes it back here to be logged and handed to the base
 * class. The four ids live in NotNullDelegate fields that only initialize sets, and every
 * subscription is held in disposables until the view model is cleared.
 */
package app.doctordetails3;

import androidx.lifecycle.MutableLiveData;

import doctorsource.DoctorDataSource;

import app.ui.base.BaseViewModel;

import delegates.NotNullDelegate;

import io.reactivex.disposables.CompositeDisposable;

import app.doctordetails2.DoctorDetailsState;

import app.errordialog.ErrorDialogAction;

import errormapping.ErrorMapper;

import errordialog.ErrorManager;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.Unit;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import timber.log.Timber;

import kotlin.jvm.internal.Reflection;

import app.provider.details.ProviderDetailsEntity;

import providermapping.ProviderMapper;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.lormeren.DoctorDetails;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import app.customer.lookup.CustomerLookup;
import app.consumer.ActionConsumer;
import app.doctordetails.model.ContactAction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class DoctorDetailsViewModel extends BaseViewModel {
    // Metadata of the delegated properties, indexed by the getters below
    public static final KProperty<Object>[] DELEGATED_PROPERTIES = new KProperty[]{Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(DoctorDetailsViewModel.class, "memberId", "getMemberId()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(DoctorDetailsViewModel.class, "memberIdCode", "getMemberIdCode()I", 0)),
            Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(DoctorDetailsViewModel.class, "employeeId", "getEmployeeId()I", 0)),
            Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(DoctorDetailsViewModel.class, "positionId", "getPositionId()I", 0))};
    public ProviderDetailsEntity providerDetails;
    /**
     * Guards initialize so that repeated calls return at once and never start a second lookup or a
     * second event collection.
     */
    public boolean isInitialized;
    public final DoctorDataSource changeBrireRaRepository;
    public final ProviderMapper providerDetailsMapper;
    public final CustomerLookup providerLookup;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<String> title;
    public final SingleLiveEvent<Unit> closeEvent;
    public final SingleLiveEvent<DoctorDetails> navigateEvent;
    // The practitioner whose appointment-help dialog is shown; null clears it.
    public final SingleLiveEvent<String> errorEvent;
    // The dialog answer that refreshes the shared search screen; null clears it.
    public final SingleLiveEvent<Object> dialogEvent;
    /**
     * Starts as DoctorDetailsState.Empty and uses structural equality, so assigning a state equal
     * to the current one does not notify Compose readers.
     */
    public final MutableState uiState;
    /**
     * Created as a MutableSharedFlow with no replay and no extra buffer, so an event emitted while
     * nothing collects is not kept for later collectors.
     */
    public final SharedFlow eventFlow;
    /**
     * Holds the lookup subscription from initialize and is disposed in onCleared; after that,
     * RxJava disposes anything added at once.
     */
    public final CompositeDisposable disposables;
    /**
     * Each of the four delegates is paired with the DELEGATED_PROPERTIES entry at the same
     * position: 0 memberId, 1 memberIdCode, 2 employeeId, 3 positionId.
     */
    public final NotNullDelegate memberIdDelegate;
    public final NotNullDelegate memberIdCodeDelegate;
    public final NotNullDelegate employeeIdDelegate;
    public final NotNullDelegate positionIdDelegate;

    static {
        // The companion instance is built and not stored anywhere.
        new Companion(null);
    }

    public DoctorDetailsViewModel(ErrorManager errorManager, ErrorMapper errorMapper, DoctorDataSource changeBrireRaRepository, ProviderMapper providerDetailsToGeneralDoctorMapper, CustomerLookup providerLookup) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(changeBrireRaRepository, "changeBrireRaRepository");
        Intrinsics.checkNotNullParameter(providerDetailsToGeneralDoctorMapper, "providerDetailsToGeneralDoctorMapper");
        this.changeBrireRaRepository = changeBrireRaRepository;
        this.providerDetailsMapper = providerDetailsToGeneralDoctorMapper;
        this.providerLookup = providerLookup;
        this.loadingState = new MutableLiveData<>();
        this.title = new MutableLiveData<>();
        this.closeEvent = new SingleLiveEvent<>();
        this.navigateEvent = new SingleLiveEvent<>();
        this.errorEvent = new SingleLiveEvent<>();
        this.dialogEvent = new SingleLiveEvent<>();
        // Compose snapshot state, read through getDoctorDetailsState.
        this.uiState = SnapshotStateKt.mutableStateOf(DoctorDetailsState.Empty.instance, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // Zero replay, zero extra capacity and SUSPEND mean an emitter waits until each active
        // collector takes the value.
        this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.disposables = new CompositeDisposable();
        this.memberIdDelegate = new NotNullDelegate<>();
        this.memberIdCodeDelegate = new NotNullDelegate<>();
        this.employeeIdDelegate = new NotNullDelegate<>();
        this.positionIdDelegate = new NotNullDelegate<>();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // dispose, not clear, cancels a lookup still in flight so its callbacks cannot reach a
        // cleared view model, and the composite cannot be reused afterwards.
        this.disposables.dispose();
    }

    public final void handleError(Throwable throwable, ErrorDialogAction errorDialogAction) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Logs under a fixed tag before the base class shows the dialog chosen by
        // errorDialogAction; callers pass DISMISS_ONLY or BACK_PREVIOUS_FRAGMENT.
        Timber.tag("DoctorDetailsFragmentViewModel").e(throwable);
        super.handleError(throwable, errorDialogAction);
    }

    public final int getMemberIdCode() {
        // The delegate stores a boxed value, so it is cast to Number and unboxed; read it only
        // after initialize has set it.
        return ((Number) this.memberIdCodeDelegate.getValue(DELEGATED_PROPERTIES[1])).intValue();
    }

    public final String getMemberId() {
        // Reads the value stored at position 0 by initialize.
        return (String) this.memberIdDelegate.getValue(DELEGATED_PROPERTIES[0]);
    }

    public final int getEmployeeId() {
        // Index 2 is employeeId.
        return ((Number) this.employeeIdDelegate.getValue(DELEGATED_PROPERTIES[2])).intValue();
    }

    public final int getPositionId() {
        // Index 3 is positionId.
        return ((Number) this.positionIdDelegate.getValue(DELEGATED_PROPERTIES[3])).intValue();
    }

    /**
     * Only the first call takes effect: stores the member and the doctor (employee, position) and
     * loads the doctor's details into uiState (ActionConsumer 26). A failure returns to the
     * previous fragment.
     */
    public final void initialize(String memberId, int memberIdCode, int employeeId, int positionId) {
        if (this.isInitialized) {
            return;
        }
        // The flag is set before any ids or the lookup, so even if the lookup later fails, further
        // calls still return early.
        this.isInitialized = true;
        this.memberIdDelegate.setValue(DELEGATED_PROPERTIES[0], memberId);
        this.memberIdCodeDelegate.setValue(DELEGATED_PROPERTIES[1], memberIdCode);
        this.employeeIdDelegate.setValue(DELEGATED_PROPERTIES[2], employeeId);
        this.positionIdDelegate.setValue(DELEGATED_PROPERTIES[3], positionId);
        // Turned off by HideProgressRunnable kind 0 in doFinally, which runs after success, error
        // or disposal alike.
        this.setLoading(true);
        // The position id is passed first and the employee id second, both as decimal strings; for
        // example positionId 7 and employeeId 42 become "7" and "42".
        this.disposables.add(this.providerLookup.lookupCustomer(String.valueOf(positionId), String.valueOf(employeeId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new HideProgressRunnable(this, 0))
                .subscribe(new ActionConsumer(this, 26), new DoctorDetailsErrorConsumer(this, 1)));
        // Reached only on the first call, because the early return above skips it on later calls.
        DoctorDetailsCollectorKt.collectEvents(this);
    }

    /** uiState under the screen's name. */
    @SuppressWarnings("unchecked")
    public final MutableState<DoctorDetailsState> getDoctorDetailsState() {
        // The cast is unchecked and not tested at run time; the constructor fills uiState with
        // DoctorDetailsState values.
        return (MutableState<DoctorDetailsState>) this.uiState;
    }

    /** The contact clicks of the details content; eventFlow is made as a MutableSharedFlow. */
    @SuppressWarnings("unchecked")
    public final MutableSharedFlow<ContactAction> getErrorContent() {
        // Unchecked cast; the flow carries whatever is emitted into it, with no type test here.
        return (MutableSharedFlow<ContactAction>) this.eventFlow;
    }

    public final void setLoading(boolean isLoading) {
        // LiveData.setValue has to run on the main thread; the doFinally in initialize runs after
        // observeOn(mainThread), so it meets that rule.
        this.loadingState.setValue(isLoading);
    }

    /**
     * Companion with no members; its constructor ignores its marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
