package app.viewmodel2;

import androidx.lifecycle.t_2;

import eg0.e_2;

import eg0.j_2;

import app.common2.ResourceHelper;

import app.ui.base.BaseViewModel;

import familymembers2.GetAuthenticatedUser;

import livedata.SingleLiveEvent2;

import lannerex.model.LanneRexAvailability;

import lannerex.repository.ZaldaRoCheckAvailabilityRepository;

import errordialog.ErrorManager;

import app.errordialog.ErrorMapper;

import app.errordialog.ErrorDialogAction;

/**
 * Holds availability, eligibility and result streams plus single-fire input events for the red
 * check flow. Errors always close the activity.
 */
public final class ZaldaRoCheckViewModel extends BaseViewModel {

    static {
        // The instance is dropped at once. Marker's constructor ignores its argument, so passing
        // null does not fail there.
        new Marker(null);
    }

    public final xe0.a_2 disposables;
    public final ZaldaRoCheckAvailabilityRepository availabilityRepository;
    public final ResourceHelper resourceProvider;
    public final GetAuthenticatedUser authenticatedUser;
    public final t_2<Boolean> isAvailable;
    public final t_2<Boolean> isEligible;
    public final t_2<Void> navigateEvent;
    public final t_2<LanneRexAvailability> resultLiveData;
    public final t_2<Void> openScreenEvent;
    public final SingleLiveEvent2<String> idNumberInput;
    public final SingleLiveEvent2<String> phoneInput;
    public final SingleLiveEvent2<Void> submitEvent;
    public final SingleLiveEvent2<Void> cancelEvent;
    public final SingleLiveEvent2<Void> retryEvent;
    /**
     * Stays null until assigned from outside. Read it through getChosenMemberIdNumber, which never
     * returns null.
     */
    public String chosenMemberIdNumber;
    public int selectedIndex;

    public ZaldaRoCheckViewModel(
            ZaldaRoCheckAvailabilityRepository zaldaRoCheckAvailabilityRepository,
            ResourceHelper resourceProvider,
            GetAuthenticatedUser getAuthenticatedUser,
            ErrorManager errorManager,
            ErrorMapper errorMapper) {

        super(errorManager, errorMapper);
        disposables = new xe0.a_2();
        isAvailable = new t_2<Boolean>();
        isEligible = new t_2<Boolean>();
        navigateEvent = new t_2<Void>();
        resultLiveData = new t_2<LanneRexAvailability>();
        openScreenEvent = new t_2<Void>();
        idNumberInput = new SingleLiveEvent2<String>();
        phoneInput = new SingleLiveEvent2<String>();
        submitEvent = new SingleLiveEvent2<Void>();
        cancelEvent = new SingleLiveEvent2<Void>();
        retryEvent = new SingleLiveEvent2<Void>();

        j_2.g(zaldaRoCheckAvailabilityRepository, "zaldaRoCheckAvailabilityRepository");
        j_2.g(resourceProvider, "resourceProvider");
        j_2.g(getAuthenticatedUser, "getAuthenticatedUser");
        j_2.g(errorManager, "errorManager");
        j_2.g(errorMapper, "errorMapper");

        // Fields are assigned only after all five arguments have gone through j_2.g.
        availabilityRepository = zaldaRoCheckAvailabilityRepository;
        this.resourceProvider = resourceProvider;
        authenticatedUser = getAuthenticatedUser;
    }

    /**
     * The given action is ignored: every error shown from here uses EXIT_ACTIVITY.
     */
    public final void handleError(Throwable throwable, ErrorDialogAction errorDialogAction) {
        super.showError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
    }

    public final String getChosenMemberIdNumber() {
        String chosenMemberIdNumber = this.chosenMemberIdNumber;
        if (chosenMemberIdNumber != null) {
            return chosenMemberIdNumber;
        }
        // If j_2.o returns, throw null raises a NullPointerException, so callers never receive
        // null.
        j_2.o("chosenMemberIdNumber");
        throw null;
    }

    public static final class Marker {
        public Marker(e_2 defaultConstructorMarker) {
        }
    }
}
