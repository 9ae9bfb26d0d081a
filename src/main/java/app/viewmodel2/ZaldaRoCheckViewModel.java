package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import app.common2.ResourceHelper;

import app.ui.base.BaseViewModel;

import familymembers2.GetAuthenticatedUser;

import livedata.SingleLiveEvent2;

import app.zaldaro.model.LanneRexAvailability;

import lannerex.repository.ZaldaRoCheckAvailabilityRepository;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import app.errordialog.ErrorDialogAction;
import io.reactivex.disposables.CompositeDisposable;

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

    public final CompositeDisposable disposables;
    public final ZaldaRoCheckAvailabilityRepository availabilityRepository;
    public final ResourceHelper resourceProvider;
    public final GetAuthenticatedUser authenticatedUser;
    public final MutableLiveData<Boolean> isAvailable;
    public final MutableLiveData<Boolean> isEligible;
    public final MutableLiveData<Void> navigateEvent;
    public final MutableLiveData<LanneRexAvailability> resultLiveData;
    public final MutableLiveData<Void> openScreenEvent;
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
        disposables = new CompositeDisposable();
        isAvailable = new MutableLiveData<Boolean>();
        isEligible = new MutableLiveData<Boolean>();
        navigateEvent = new MutableLiveData<Void>();
        resultLiveData = new MutableLiveData<LanneRexAvailability>();
        openScreenEvent = new MutableLiveData<Void>();
        idNumberInput = new SingleLiveEvent2<String>();
        phoneInput = new SingleLiveEvent2<String>();
        submitEvent = new SingleLiveEvent2<Void>();
        cancelEvent = new SingleLiveEvent2<Void>();
        retryEvent = new SingleLiveEvent2<Void>();

        Intrinsics.checkNotNullParameter(zaldaRoCheckAvailabilityRepository, "zaldaRoCheckAvailabilityRepository");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");

        // Fields are assigned only after all five arguments have gone through Intrinsics.checkNotNullParameter.
        availabilityRepository = zaldaRoCheckAvailabilityRepository;
        this.resourceProvider = resourceProvider;
        authenticatedUser = getAuthenticatedUser;
    }

    /**
     * The given action is ignored: every error shown from here uses EXIT_ACTIVITY.
     */
    public final void handleError(Throwable throwable, ErrorDialogAction errorDialogAction) {
        super.handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
    }

    public final String getChosenMemberIdNumber() {
        String chosenMemberIdNumber = this.chosenMemberIdNumber;
        if (chosenMemberIdNumber != null) {
            return chosenMemberIdNumber;
        }
        // If Intrinsics.throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException, so callers never receive
        // null.
        Intrinsics.throwUninitializedPropertyAccessException("chosenMemberIdNumber");
        throw null;
    }

    public static final class Marker {
        public Marker(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
