/*
 * Drives a screen that lists a family member's recent doctors. startVisits stores the member,
 * turns the loader on and chains three RxJava requests through EvroNoDetailsHandler and
 * EvroNoListHandler: basic customer info, then the member's doctor list filtered by concealment
 * rules, then family member colors. Each handler writes into this model's public fields, so those
 * fields are filled in that order. The chain ends in doneEvent with a toolbar entity, in
 * emptyListEvent, or, on any failure, in fallbackToOrdinaryFlow, which picks a destination from
 * the session's connection strength. All subscriptions sit in one CompositeDisposable that
 * onCleared empties.
 */
package app.galdebex;

import android.util.Log;
import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common2.ResourceHelper;

import app.ui.base.StatusViewModel;

import java.util.Iterator;
import java.util.List;

import app.juniper.JuniperSessionStore;

import app.juniper.ConnectionStrength;

import kotlin.Unit;

import livedata.SingleLiveEvent2;

import app.navigation3.Destination;

import app.appointments3.AppointmentParams;

import app.params.TriajIntentArgs;

import app.lormeren.DoctorDetails;

import appointment.navigation.EvroNoUiData;
import appointment.navigation.ToolbarButtonType;
import appointment.navigation.ToolbarEntity;

import app.clinic.model.RecentDoctor;

import app.family.FamilyMembersRepository;

import familymembers2.FamilyMembersColorsProvider;

import app.members.MemberListSource;

import app.evrono.EvroNoMapper;

import app.concealment.ConcealmentValidator;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import timber.log.Timber;

import io.reactivex.disposables.CompositeDisposable;

public final class EvroNoViewModel extends StatusViewModel {
    public static final int DEFAULT_STATE = 0;
    /**
     * ConcealedDoctorFilter reads this public field during the doctor fetch.
     */
    public final ConcealmentValidator concealmentHelper;
    public final MemberListSource evroNoRepository;
    public final ResourceHelper resourceProvider;
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public final EvroNoMapper mapper;
    public final FamilyMembersRepository userRepository;
    /**
     * The factory fills this field and sessionHolder from the same provider.
     */
    public final JuniperSessionStore juniperSessionHolder;
    public final JuniperSessionStore sessionHolder;
    public final SingleLiveEvent2<Unit> dismissEvent;
    public final SingleLiveEvent2<Destination> screenStateEvent;
    public final SingleLiveEvent2<AppointmentParams> navigateEvent;
    public final SingleLiveEvent2<TriajIntentArgs> showEvent;
    public final SingleLiveEvent2<DoctorDetails> analyticsEvent;
    public final MutableLiveData<Boolean> loadingState;
    public final SingleLiveEvent2<Void> doneEvent;
    public final SingleLiveEvent2<Void> emptyListEvent;
    public final SingleLiveEvent2<Void> refreshEvent;
    public final SingleLiveEvent2<Void> closeEvent;
    public final MutableLiveData<ToolbarEntity> doctorDetailsState;
    public    boolean isLoading;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by EvroNoListHandler type 1; findDoctorById throws until then.
     */
    public List<RecentDoctor> allEvroNoList;
    public List<EvroNoUiData> doctorItems;
    public BasicCustomerInfo basicCustomerInfo;
    /**
     * Holds -1 until startVisits replaces it with the member code passed there.
     */
    public int selectedIndex = -1;
    public String selectedMemberId;
    /**
     * Null until the color step runs, and still null after it when the color map has no entry for
     * the selected member.
     */
    public Integer memberColor;

    static {
        new Companion(null);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public final void onCleared() {
        // Emptying the container first cancels any pending step of the load chain, so no handler
        // posts to this model after it is cleared.
        this.disposables.clear();
        super.onCleared();
    }

    public final void fallbackToOrdinaryFlow() {
        // The log goes through Timber, so it is written only where a Timber tree has been planted.
        Timber.tag("EvroNoActivityViewModel").log(Log.DEBUG, "Fallback to ordinary flow");
        // Loading is turned off first, so the loader is hidden before observers of
        // screenStateEvent react.
        setLoading(false);
        // Only ConnectionStrength.STRONG leads to the no-family-picker guide; any other value,
        // null included, leads to the weak-authentication destination.
        this.screenStateEvent.setValue(this.sessionHolder.getSession().type == ConnectionStrength.STRONG ? Destination.SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER : Destination.SERVICE_GUIDE_WEAK_AUTHENTICATION);
    }

    public final RecentDoctor findDoctorById(int i) {
        Object obj;
        List<RecentDoctor> list = this.allEvroNoList;
        if (list == null) {
            // Throws before the list has been delivered, which keeps "not loaded" apart from the
            // null "not found" result.
            Intrinsics.throwUninitializedPropertyAccessException("allEvroNoList");
            throw null;
        }
        Iterator<RecentDoctor> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // The first doctor with a matching identifier is returned, even when later entries
            // share that identifier.
            if (((RecentDoctor) obj).getUniqueIdentifier() == i) {
                break;
            }
        }
        return (RecentDoctor) obj;
    }

    public EvroNoViewModel(ErrorManager errorManager, ErrorMapper errorMapper, FamilyMembersRepository userRepository, ResourceHelper resourceProvider, FamilyMembersColorsProvider familyMembersColorsProvider, JuniperSessionStore sessionHolder, MemberListSource evroNoRepository, EvroNoMapper mapper, ConcealmentValidator concealmentHelper, JuniperSessionStore juniperSessionHolder) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");
        Intrinsics.checkNotNullParameter(sessionHolder, "sessionHolder");
        Intrinsics.checkNotNullParameter(evroNoRepository, "evroNoRepository");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(concealmentHelper, "concealmentHelper");
        Intrinsics.checkNotNullParameter(juniperSessionHolder, "juniperSessionHolder");
        this.userRepository = userRepository;
        this.resourceProvider = resourceProvider;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.sessionHolder = sessionHolder;
        this.evroNoRepository = evroNoRepository;
        this.mapper = mapper;
        this.concealmentHelper = concealmentHelper;
        this.juniperSessionHolder = juniperSessionHolder;
        this.dismissEvent = new SingleLiveEvent2();
        this.screenStateEvent = new SingleLiveEvent2();
        this.navigateEvent = new SingleLiveEvent2();
        this.showEvent = new SingleLiveEvent2();
        this.analyticsEvent = new SingleLiveEvent2();
        this.loadingState = new MutableLiveData();
        this.doneEvent = new SingleLiveEvent2();
        this.emptyListEvent = new SingleLiveEvent2();
        this.refreshEvent = new SingleLiveEvent2();
        this.closeEvent = new SingleLiveEvent2();
        this.doctorDetailsState = new MutableLiveData();
        new ToolbarEntity("", ToolbarButtonType.BACK, null);
    }

    /**
     * Keeps the member and loads it; EvroNoDetailsHandler 0 then fetches the member's recent
     * doctors, and a failure falls back to the ordinary flow.
     */
    public final void startVisits(String memberId, int memberIdCode) {
        // Both values are kept before the request because the handlers read them later: the code
        // and id for the doctor fetch, and the id again as the color map key.
        this.selectedMemberId = memberId;
        this.selectedIndex = memberIdCode;
        setLoading(true);
        // The repository receives the code first and the id second, the reverse of this method's
        // parameter order.
        io.reactivex.Single info = this.userRepository.getBasicCustomerInfo(memberIdCode, memberId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver(new EvroNoDetailsHandler(this, 0), new EvroNoListHandler(this, 0));
        info.subscribe(observer);
        this.disposables.add(observer);
    }

    public final void handleAppointmentFlowResult(int result) {
        // Only results 1, 3 and 4 post refreshEvent; any other value, e.g. 0 or 2, posts nothing.
        if (result == 1 || result == 3 || result == 4) {
            this.refreshEvent.setValue(null);
        }
    }

    public final void dismissScreen() {
        // The event carries Void, so null is the only value it can post.
        this.dismissEvent.setValue(null);
    }

    public final void setLoading(boolean z) {
        this.loadingState.setValue(z);
    }
    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    /**
     * The selection screen's change-doctor eligibility check shows the loader while it runs.
     */
    public final void updateEligibility(Boolean checking) {
        // Unlike setLoading, this takes a boxed Boolean, so a null argument is stored as the
        // loading value.
        this.loadingState.setValue(checking);
    }

    /**
     * Closing the no-doctors dialog, by its close or secondary button or by back, leaves the screen.
     */
    public final void onNoDoctorsDialogDismissed() {
        dismissScreen();
    }

    /**
     * The no-doctors dialog's action goes on to the ordinary appointment flow.
     */
    public final void onNoDoctorsDialogAction() {
        fallbackToOrdinaryFlow();
    }
}
