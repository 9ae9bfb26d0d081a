/*
 * View model for a service check screen: it asks a repository whether the service is open, offers
 * three slider entries and turns user clicks into LiveData events for the view to observe.
 * initialize must be called to start the check. Its subscription is kept in disposables and
 * cleared in onCleared. Errors are all handled with EXIT_ACTIVITY. getEntries and onItemClicked
 * share the entry type constants, and these values tie each slider entry to the event its click
 * fires.
 */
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.redslider2.RedSliderEntry;

import com.renletix.obnetec.R;

import java.util.Arrays;
import java.util.List;

public final class ZaldaRoCheckViewModel extends BaseViewModel {

    static {
        // Constructs and discards a Marker, whose constructor body is empty.
        new Marker(null);
    }

    public final CompositeDisposable disposables;
    public final ZaldaRoCheckAvailabilityRepository availabilityRepository;
    public final ResourceHelper resourceProvider;
    public final GetAuthenticatedUser authenticatedUser;
    /**
     * Set to true by a click on the important-info entry.
     */
    public final MutableLiveData<Boolean> isAvailable;
    public final MutableLiveData<Boolean> isEligible;
    public final MutableLiveData<Void> navigateEvent;
    public final MutableLiveData<LanneRexAvailability> resultLiveData;
    /**
     * Fired with null when the check reports closed and gives no date.
     */
    public final MutableLiveData<Void> openScreenEvent;
    /**
     * Receives SITE_URL when an entry with a type other than 0 or 1 is clicked.
     */
    public final SingleLiveEvent2<String> idNumberInput;
    /**
     * Fired with null when the service-guide entry is clicked.
     */
    public final SingleLiveEvent2<String> phoneInput;
    public final SingleLiveEvent2<Void> submitEvent;
    public final SingleLiveEvent2<Void> cancelEvent;
    public final SingleLiveEvent2<Void> retryEvent;
    /**
     * Read only through getChosenMemberIdNumber, which throws if it is still null.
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
        // The LiveData holders are created before the null checks run, so a failing check discards
        // a partly built object.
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

    public final void handleError(Throwable throwable, ErrorDialogAction errorDialogAction) {
        // The caller's action is ignored; EXIT_ACTIVITY is always used.
        super.handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
    }

    /**
     * Reading before chosenMemberIdNumber is assigned throws UninitializedPropertyAccessException.
     */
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

    // The slider's entries, by the type their click reports.
    public static final int ENTRY_IMPORTANT_INFO = 0;
    public static final int ENTRY_SERVICE_GUIDE = 1;
    public static final int ENTRY_SITE = 2;
    public static final String SITE_URL = "https://www.healthfund.example/red/";

    /**
     * Asks whether the service is open: an open or closed answer with its reopening time goes to
     * resultLiveData, a closed one without a time to openScreenEvent. isEligible is the loading state.
     */
    public final void initialize() {
        isEligible.setValue(true);
        disposables.add(availabilityRepository.checkAvailability()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> isEligible.setValue(false))
                .subscribe(availability -> {
                    // available true goes to resultLiveData even when the date is null.
                    if (availability.available || availability.date != null) {
                        resultLiveData.setValue(availability);
                    } else {
                        openScreenEvent.setValue(null);
                    }
                }, throwable -> handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY)));
    }

    /**
     * Builds the three entries anew on each call, rereading the strings. Arrays.asList gives a
     * fixed-size list, so callers cannot add or remove entries.
     */
    public final List<RedSliderEntry> getEntries() {
        return Arrays.asList(
                new RedSliderEntry(resourceProvider.getString(R.string.red_slider_important_info_title),
                        resourceProvider.getString(R.string.red_slider_important_info_button), R.drawable.ic_bubble_type_red, ENTRY_IMPORTANT_INFO),
                new RedSliderEntry(resourceProvider.getString(R.string.red_slider_service_guide_title),
                        resourceProvider.getString(R.string.red_slider_service_guide_button), R.drawable.ic_bubble_type_red, ENTRY_SERVICE_GUIDE),
                new RedSliderEntry(resourceProvider.getString(R.string.red_slider_site_title),
                        resourceProvider.getString(R.string.red_slider_site_button), R.drawable.ic_bubble_type_red, ENTRY_SITE));
    }

    public final void onItemClicked(int type) {
        if (type == ENTRY_IMPORTANT_INFO) {
            isAvailable.setValue(true);
        } else if (type == ENTRY_SERVICE_GUIDE) {
            phoneInput.setValue(null);
        } else {
            idNumberInput.setValue(SITE_URL);
        }
    }

    // Entering goes through the login, then the member picker (UnderageDialogCallback).
    public final void onCheckAvailabilityClicked() {
        // Only fires retryEvent; the view model starts no check here.
        retryEvent.setValue(null);
    }

    @Override
    public final void onCleared() {
        // Unlike dispose, clear leaves the container usable, and it cancels any check still in
        // flight.
        disposables.clear();
        super.onCleared();
    }

    public static final class Marker {
        public Marker(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
