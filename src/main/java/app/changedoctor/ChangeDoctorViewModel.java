package app.changedoctor;

import androidx.appcompat.widget.n_2;
import androidx.lifecycle.t_2;

import app.appointment.observers.DispatchRunnable;
import app.appointments2.AppointmentMessageBuilder;
import app.callbacks2.CallbackDispatcher;
import app.changedoctor.repository.ChangeDoctorRepository;
import app.common2.ResourceHelper;
import app.family.FamilyMembersRepository;
import app.members.MemberRepository;
import app.provider.mapping.ProviderMapper;
import app.ui.base.StatusViewModel;

import app.parcel.r_2;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import eg0.j_2;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import f0.b1_2;

import familymembers2.FamilyMembersColorsProvider;

import app.reflect.k_2;

import livedata.SingleLiveEvent2;

import rf0.o_2;

import toolbar3.ScreenState;
import toolbar3.ToolbarEntity;

import wi0.w_2;
import wi0.x_2;

import java.util.Objects;

/**
 * Holds the change-doctor screen state. memberId must be assigned before loadDetails or
 * getMemberId runs.
 */
public final class ChangeDoctorViewModel extends StatusViewModel
{
    /**
     * Metadata for the delegated memberIdCode property. getMemberIdCode reads through
     * memberIdCodeDelegate using this entry.
     */
    public static final k_2<Object>[] delegatedProperties = new k_2[]{r_2.i(ChangeDoctorViewModel.class, "memberIdCode", "getMemberIdCode()I", 0)};
    public final AppointmentMessageBuilder changeDoctorEligibilityHelper;
    public final ChangeDoctorRepository repository;
    public boolean initialized;
    public final xe0.a_2 disposables = new xe0.a_2();
    public final t_2<ToolbarEntity> providerDetails = new t_2<>();
    public final t_2<Boolean> isLoadingState = new t_2<>();
    public final t_2<Boolean> loading = new t_2<>();
    public final t_2<String> subtitle = new t_2<>();
    public final SingleLiveEvent2<o_2> navigation = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<String> toastEvents = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<String> messageEvents = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<o_2> closeEvents = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<o_2> backEvents = new SingleLiveEvent2<>();
    public MemberRepository memberRepository;
    public String memberId;
    /**
     * Starts as Empty until a successful result replaces it with Content.
     */
    public final b1_2 screenState = (b1_2) n_2.h0(ScreenState.Empty.INSTANCE);
    public BasicCustomerInfo memberInfo;
    public final w_2 resultChannel = (w_2) x_2.a(0, 0, null, 7);
    public final hg0.a_2 memberIdCodeDelegate = new hg0.a_2<>();
    public final ResourceHelper resourceProvider;
    public final FamilyMembersRepository userRepository;
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public final ProviderMapper providerDetailsMapper;

    public ChangeDoctorViewModel(ErrorManager errorManager, ErrorMapper errorMapper, ResourceHelper resourceHelper, FamilyMembersRepository familyMembersRepository, FamilyMembersColorsProvider familyMembersColorsProvider, ChangeDoctorRepository changeDoctorRepository, ProviderMapper providerMapper, AppointmentMessageBuilder appointmentMessageBuilder) {
        super(errorManager, errorMapper);
        j_2.g(errorManager, "errorManager");
        j_2.g(errorMapper, "errorMapper");
        j_2.g(resourceHelper, "resourceProvider");
        j_2.g(familyMembersRepository, "userRepository");
        j_2.g(familyMembersColorsProvider, "familyMembersColorsProvider");
        j_2.g(changeDoctorRepository, "repository");
        j_2.g(providerMapper, "providerDetailsMapper");
        j_2.g(appointmentMessageBuilder, "changeDoctorEligibilityHelper");
        this.resourceProvider = resourceHelper;
        this.userRepository = familyMembersRepository;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.repository = changeDoctorRepository;
        this.providerDetailsMapper = providerMapper;
        this.changeDoctorEligibilityHelper = appointmentMessageBuilder;
    }

    @Override
    public final void onCleared() {
        this.disposables.e();
        super.onCleared();
    }

    public final void setLoading(boolean z) {
        this.loading.setValue(Boolean.valueOf(z));
    }

    /**
     * Sets loading to true before the eligibility request, which uses the current member code and
     * id. Failures go to ChangeDoctorResultConsumer in mode 0.
     */
    public final void loadDetails() {
        setLoading(true);
        xe0.a_2 compositeDisposable = this.disposables;
        AppointmentMessageBuilder appointmentMessageBuilder = this.changeDoctorEligibilityHelper;
        int memberIdCode = getMemberIdCode();
        String memberId = getMemberId();
        Objects.requireNonNull(appointmentMessageBuilder);
        ChangeDoctorRepository changeDoctorRepository = appointmentMessageBuilder.repository;
        Objects.requireNonNull(changeDoctorRepository);
        // The subscription is added to disposables, the same container that onCleared handles
        // before the base class is cleared.
        compositeDisposable.b(changeDoctorRepository.api.checkEligibility(memberIdCode, memberId).w(of0.a_2.c).q(we0.a_2.a()).h(new DispatchRunnable(this, 2)).u(new CallbackDispatcher(this, 22), new ChangeDoctorResultConsumer(this, 0)));
    }

    public final int getMemberIdCode() {
        return ((Number) this.memberIdCodeDelegate.a(delegatedProperties[0])).intValue();
    }

    /**
     * Throws via throw null when memberId has not been assigned. There is no default value.
     */
    public final String getMemberId() {
        String str = this.memberId;
        if (str != null) {
            return str;
        }
        j_2.o("memberId");
        throw null;
    }

    @Override // app.ui.base.StatusViewModel
    public final boolean isStatusEnabled() {
        return false;
    }
}
