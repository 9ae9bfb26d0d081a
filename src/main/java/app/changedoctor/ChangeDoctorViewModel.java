/*
 * Holds the change-doctor screen's state as LiveData, one-shot events and a shared flow, and loads
 * that state through RxJava. setMemberParams records the member and, on its first call only,
 * starts loadAssociatedDoctor. That method fetches the associated-doctor info and, if it is
 * active, zips customer info, family colours and provider details for ChangeDoctorResultConsumer.
 * loadDetails reads the stored member to run the eligibility check, so setMemberParams must come
 * first. Every subscription goes into one CompositeDisposable that onCleared empties.
 */
package app.changedoctor;

import androidx.lifecycle.MutableLiveData;

import app.appointment.observers.DispatchRunnable;
import app.appointments2.AppointmentMessageBuilder;
import app.callbacks2.CallbackDispatcher;
import app.changedoctor.repository.ChangeDoctorRepository;
import app.common2.ResourceHelper;
import app.family.FamilyMembersRepository;
import app.member3.MemberRepository;
import doctormodel.AssociatedDoctor;
import doctormodel.DoctorPosition;
import doctorstate.BrireRaState;
import app.doctordetails.model.ContactAction;
import app.errordialog.ErrorType;
import doctorusecase.ChangeDoctorUseCase;
import app.provider.mapping.ProviderMapper;
import app.ui.base.StatusViewModel;

import app.parcel.ConvertUtils;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import androidx.compose.runtime.MutableState;

import familymembers2.FamilyMembersColorsProvider;

import kotlin.reflect.KProperty;

import livedata.SingleLiveEvent2;

import kotlin.Unit;

import toolbar3.ScreenState;
import toolbar3.ToolbarEntity;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import androidx.compose.runtime.SnapshotStateKt;

public final class ChangeDoctorViewModel extends StatusViewModel
{
    /**
     * Describes the single delegated property, memberIdCode, for the Kotlin delegate. Index 0 is
     * used by both setMemberParams and getMemberIdCode.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{ConvertUtils.createBinding(ChangeDoctorViewModel.class, "memberIdCode", "getMemberIdCode()I", 0)};
    public final AppointmentMessageBuilder changeDoctorEligibilityHelper;
    public final ChangeDoctorRepository repository;
    /** Asks for the change to the chosen position (FunctionDispatcher 8). */
    public final ChangeDoctorUseCase changeDoctorUseCase;
    /** The position last chosen for the change. */
    public DoctorPosition selectedPosition;
    /** Turns an eligibility answer into its message: the eligibility helper. */
    public final AppointmentMessageBuilder mapper;
    /**
     * Guards setMemberParams so the associated doctor is requested only once per view model, even
     * when the member params are set again.
     */
    public boolean initialized;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<ToolbarEntity> providerDetails = new MutableLiveData<>();
    /**
     * Set to true only by loadAssociatedDoctor when the fetched doctor info is not active; it is
     * also exposed as dialogEvents.
     */
    public final MutableLiveData<Boolean> isLoadingState = new MutableLiveData<>();
    /**
     * Written only through setLoading, which boxes the flag for LiveData.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<String> subtitle = new MutableLiveData<>();
    public final SingleLiveEvent2<Unit> navigation = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<String> toastEvents = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> messageEvents = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> closeEvents = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> backEvents = new SingleLiveEvent2<>();
    public MemberRepository memberRepository;
    /**
     * Set by setMemberParams; getMemberId throws if it is read before that.
     */
    public String memberId;
    /**
     * Starts as Empty until a successful result replaces it with Loaded.
     */
    public final MutableLiveData<BrireRaState> screenState = new MutableLiveData<>(BrireRaState.Empty.INSTANCE);
    /**
     * Written by ChangeDoctorResultConsumer on success, just before the toolbar title is built
     * from its first name.
     */
    public BasicCustomerInfo memberInfo;
    /**
     * Zero replay and zero extra buffer with SUSPEND overflow. An emit waits until every current
     * subscriber has taken the value, and with no subscriber the value is dropped.
     */
    public final MutableSharedFlow resultChannel = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    /**
     * Delegates.notNull throws IllegalStateException if memberIdCode is read before
     * setMemberParams stores it.
     */
    public final kotlin.properties.ReadWriteProperty memberIdCodeDelegate = kotlin.properties.Delegates.INSTANCE.notNull();
    public final ResourceHelper resourceProvider;
    public final FamilyMembersRepository userRepository;
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public final ProviderMapper providerDetailsMapper;
    /** The doctor screen's actions go into resultChannel. */
    public final MutableSharedFlow<ContactAction> screenEvents = resultChannel;
    /** Errors to show, as the error handler posts them. */
    public final MutableLiveData<ErrorType> loadingDetails = statusLiveData;
    /** The toolbar: the member's doctor title in the member's colour. */
    public final MutableLiveData<ToolbarEntity> title = providerDetails;
    /** True shows the no-associated-doctor dialog. */
    public final MutableLiveData<Boolean> dialogEvents = isLoadingState;
    /** The message of a failed change eligibility check, shown in a dialog. */
    public final MutableLiveData<String> eligibilityEvents = subtitle;
    /** A link to open outside the screen. */
    public final SingleLiveEvent2<String> startEvents = new SingleLiveEvent2<>();
    /** The member's associated doctor, once known; booking an appointment uses it. */
    public AssociatedDoctor brireRa;

    /**
     * Every argument is null-checked by name before any field is set. The same eligibility helper
     * is stored as both changeDoctorEligibilityHelper and mapper, and the use case is built on the
     * repository passed in.
     */
    public ChangeDoctorViewModel(ErrorManager errorManager, ErrorMapper errorMapper, ResourceHelper resourceHelper, FamilyMembersRepository familyMembersRepository, FamilyMembersColorsProvider familyMembersColorsProvider, ChangeDoctorRepository changeDoctorRepository, ProviderMapper providerMapper, AppointmentMessageBuilder appointmentMessageBuilder) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceProvider");
        Intrinsics.checkNotNullParameter(familyMembersRepository, "userRepository");
        Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");
        Intrinsics.checkNotNullParameter(changeDoctorRepository, "repository");
        Intrinsics.checkNotNullParameter(providerMapper, "providerDetailsMapper");
        Intrinsics.checkNotNullParameter(appointmentMessageBuilder, "changeDoctorEligibilityHelper");
        this.resourceProvider = resourceHelper;
        this.userRepository = familyMembersRepository;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.repository = changeDoctorRepository;
        this.providerDetailsMapper = providerMapper;
        this.changeDoctorEligibilityHelper = appointmentMessageBuilder;
        this.changeDoctorUseCase = new ChangeDoctorUseCase(changeDoctorRepository);
        this.mapper = appointmentMessageBuilder;
    }

    @Override
    public final void onCleared() {
        // Clearing the disposables before super.onCleared disposes every pending request, so none
        // of their callbacks write LiveData after the view model is cleared.
        this.disposables.clear();
        super.onCleared();
    }

    public final void setLoading(boolean z) {
        this.loading.setValue(Boolean.valueOf(z));
    }

    /** The member the screen is for; loadDetails and the screen's navigation read them. The doctor is loaded once. */
    public final void setMemberParams(int memberIdCode, String memberId) {
        // The member code and id are overwritten on every call, so loadDetails uses the latest
        // values while the doctor stays the one loaded on the first call.
        this.memberIdCodeDelegate.setValue(this, delegatedProperties[0], Integer.valueOf(memberIdCode));
        this.memberId = memberId;
        // The flag is set before the load starts, so a second call while the load is still running
        // does not start another.
        if (!this.initialized) {
            this.initialized = true;
            loadAssociatedDoctor(memberIdCode, memberId);
        }
    }

    /**
     * The member's associated doctor: with none active the no-doctor dialog shows; otherwise the
     * member, the family's colours and the doctor's details go to ChangeDoctorResultConsumer.
     */
    public final void loadAssociatedDoctor(int memberIdCode, String memberId) {
        setLoading(true);
        // The info request runs on the IO scheduler and delivers on the main thread, where
        // LiveData.setValue is allowed. doOnError clears loading before the mode-0 error consumer
        // runs.
        this.disposables.add(this.repository.source.fetchBrireRaInfo(memberIdCode, memberId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnError(error -> setLoading(false)).subscribe(info -> {
                    // With no active doctor the chain stops here: loading clears, isLoadingState
                    // becomes true and no details are fetched.
                    if (!info.isActive) {
                        setLoading(false);
                        this.isLoadingState.setValue(true);
                        return;
                    }
                    // The inner zip pairs customer info with the colour map, and the outer zip
                    // pairs that result with the provider lookup for the info's position and
                    // employee ids. The zip emits only when all three succeed, and any failure
                    // goes to mode 0. doOnSuccess stores brireRa from the doc id and the
                    // provider's name before the consumer runs. doFinally clears loading after
                    // success, error or disposal.
                    this.disposables.add(io.reactivex.Single.zip(io.reactivex.Single.zip(this.userRepository.getBasicCustomerInfo(memberIdCode, memberId),
                                    this.familyMembersColorsProvider.getFamilyMembersColors(), kotlin.Pair::new),
                            this.repository.providerLookup.lookupCustomer(info.positionId, info.employeeId), kotlin.Pair::new)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess(loaded -> this.brireRa = new AssociatedDoctor(info.docId, loaded.getSecond().name))
                            .doFinally(() -> setLoading(false))
                            .subscribe(new ChangeDoctorResultConsumer(this, 1), new ChangeDoctorResultConsumer(this, 0)));
                }, new ChangeDoctorResultConsumer(this, 0)));
    }

    public final void onCloseClicked() {
        this.closeEvents.setValue(Unit.INSTANCE);
    }

    public final void loadDetails() {
        // getMemberIdCode and getMemberId throw if setMemberParams has not run, so this method
        // must be called after it.
        setLoading(true);
        CompositeDisposable compositeDisposable = this.disposables;
        AppointmentMessageBuilder appointmentMessageBuilder = this.changeDoctorEligibilityHelper;
        int memberIdCode = getMemberIdCode();
        String memberId = getMemberId();
        Objects.requireNonNull(appointmentMessageBuilder);
        // The eligibility call goes through the helper's own repository, not through this view
        // model's repository field.
        ChangeDoctorRepository changeDoctorRepository = appointmentMessageBuilder.repository;
        Objects.requireNonNull(changeDoctorRepository);
        // Success goes to CallbackDispatcher with 22 and errors go to mode 0 of
        // ChangeDoctorResultConsumer. The DispatchRunnable runs in doFinally after either outcome,
        // or on disposal.
        compositeDisposable.add(changeDoctorRepository.api.checkEligibility(memberIdCode, memberId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new DispatchRunnable(this, 2)).subscribe(new CallbackDispatcher(this, 22), new ChangeDoctorResultConsumer(this, 0)));
    }

    public final int getMemberIdCode() {
        // The delegate stores a boxed Integer, which is unboxed here through Number.
        return ((Number) this.memberIdCodeDelegate.getValue(this, delegatedProperties[0])).intValue();
    }

    public final String getMemberId() {
        String str = this.memberId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("memberId");
        throw null;
    }

    @Override // app.ui.base.StatusViewModel
    public final boolean isStatusEnabled() {
        return false;
    }
}
