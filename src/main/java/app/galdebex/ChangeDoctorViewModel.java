/*
 * Holds the state for a change-doctor screen. LiveData fields carry eligibility and a message, and
 * one-shot events carry finish, retry, analytics, list and navigation signals. RxJava
 * subscriptions collect in one CompositeDisposable, which is emptied when the view model is
 * cleared. The doctor list and member id are plain fields that other code must assign before
 * findDoctorById, getMemberId or logEvent run, because those methods throw an
 * uninitialized-property exception while the field is still null. The eligibility answer arrives
 * as a message string, and whether it is empty decides between finishing and showing it.
 */
package app.galdebex;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import app.appointments2.AppointmentMessageBuilder;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;

import app.lormeren.DoctorDetails;

import appointment.navigation.EvroNoUiData;
import appointment.navigation.EvroNoNavigationData;

import app.clinic.model.RecentDoctor;

import io.reactivex.disposables.CompositeDisposable;

import app.landevex.BiLogger;

public final class ChangeDoctorViewModel extends BaseViewModel {
    public static final int INITIAL_VALUE = 0;
    public final AppointmentMessageBuilder changeDoctorEligibilityHelper;
    public final MutableLiveData<Boolean> eligibilityState;
    public final MutableLiveData<String> messageState;
    public final SingleLiveEvent2<Unit> finishEvent;
    public final SingleLiveEvent2<Unit> retryEvent;
    public final SingleLiveEvent2<DoctorDetails> analyticsEvent;
    public final SingleLiveEvent2<List<EvroNoUiData>> doctorsListEvent;
    public final SingleLiveEvent2<EvroNoNavigationData> navigateToAppointmentEvent;
    /**
     * Has no default and must be assigned before findDoctorById is called.
     */
    public List<RecentDoctor> doctorsList;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public String memberId;
    /**
     * Defaults to 0 until it is assigned, so logEvent sends "0" for an unassigned doctor.
     */
    public int selectedDoctorId;
    public boolean eligible;

    static {
        new Companion(null);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public final void onCleared() {
        // Clearing before the superclass call disposes pending subscriptions, so their callbacks
        // stop posting to this model; clear, unlike dispose, leaves the container usable for later
        // add calls.
        this.disposables.clear();
        super.onCleared();
    }
    /**
     * Same lookup as in EvroNoViewModel: the first doctor whose unique identifier equals i,
     * or null when none matches.
     */
    public final RecentDoctor findDoctorById(int i) {
        Object obj;
        List<RecentDoctor> list = this.doctorsList;
        // A null list raises the uninitialized-property exception instead of returning null, which
        // keeps "not loaded" (exception) apart from "not found" (null result).
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("doctorsList");
            throw null;
        }
        Iterator<RecentDoctor> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // The scan is linear and the earliest match wins, e.g. ids [4, 7, 7] with i = 7 return
            // the element at index 1.
            if (((RecentDoctor) obj).getUniqueIdentifier() == i) {
                break;
            }
        }
        return (RecentDoctor) obj;
    }

    public final String getMemberId() {
        String str = this.memberId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("memberId");
        throw null;
    }

    public final void logEvent(String str) {
        // Both ids are sent as strings; getMemberId throws when memberId is unset, so no event is
        // logged in that case.
        BiLogger.logEventWithIds(str, String.valueOf(this.selectedDoctorId), getMemberId());
    }

    /**
     * The eligibility answer: an eligible member (no message) goes on, else the message is shown.
     */
    public final void onEligibleOutOfMapMember(String message) {
        if (message.length() == 0) {
            this.finishEvent.setValue(Unit.INSTANCE);
        } else {
            this.messageState.setValue(message);
        }
    }

    public final void onRegularErrorReceived(Throwable th) {
        // Every error on this path goes to the base class handler with the DISMISS_ONLY dialog
        // action.
        handleError(th, app.errordialog.ErrorDialogAction.DISMISS_ONLY);
    }

    public ChangeDoctorViewModel(AppointmentMessageBuilder changeDoctorEligibilityHelper, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        // These checks run after the super call, so errorManager and errorMapper have already
        // reached the base constructor before their null checks fail.
        Intrinsics.checkNotNullParameter(changeDoctorEligibilityHelper, "changeDoctorEligibilityHelper");
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.changeDoctorEligibilityHelper = changeDoctorEligibilityHelper;
        this.eligibilityState = new MutableLiveData();
        this.messageState = new MutableLiveData();
        this.finishEvent = new SingleLiveEvent2();
        this.retryEvent = new SingleLiveEvent2();
        this.analyticsEvent = new SingleLiveEvent2();
        this.doctorsListEvent = new SingleLiveEvent2();
        this.navigateToAppointmentEvent = new SingleLiveEvent2();
    }
}
