/*
 * Holds the state of a family member's screen: the member identifiers and entry flags passed to
 * start, the loaded BasicCustomerInfo, and LiveData for loading, error visibility, the toolbar,
 * close events and dialog events. start loads the customer info on the IO scheduler.
 * CustomerInfoConsumer then stores that info and chains the colors request, and a failure in
 * either request goes to handleError with EXIT_ACTIVITY. Every subscription goes into one
 * CompositeDisposable, which onCleared clears. trackEvent attaches the member index and id to each
 * analytics event once start has set them, and before that logs the bare label.
 */
package app.family2;

import app.landevex.BiLogger;

import app.common2.AppUtils;

import app.common2.ResourceHelper;

import app.errordialog.ErrorDialogAction;

import errormapping.ErrorMapper;
import errordialog.ErrorManager;

import app.family.FamilyMembersRepository;

import app.ui.base.StatusViewModel;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;

import livedata.SingleLiveEvent2;

import pharmacy.model.PharmacyChain;

import kotlin.Unit;

import ui.toolbar.ToolbarButtonType;
import ui.toolbar.ToolbarEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class FamilyViewModel extends StatusViewModel {
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public final GetAuthenticatedUser getAuthenticatedUser;
    public final FamilyMembersRepository userRepository;

    public static final int DEFAULT_INDEX = 0;
    public final SingleLiveEvent2<Unit> navigationEvents = new SingleLiveEvent2<>();

    static {
        new Companion(null);
    }

    public boolean isDataLoaded;
    public int memberIdCode;
    public boolean isEnabled;
    public String pharmLogEnumName;
    public BasicCustomerInfo customerInfo;
    public Integer memberColor;

    public final ResourceHelper resourceProvider;

    public FamilyViewModel(ErrorManager errorManager, ErrorMapper errorMapper, FamilyMembersRepository userRepository, FamilyMembersColorsProvider familyMembersColorsProvider, ResourceHelper resourceProvider, GetAuthenticatedUser getAuthenticatedUser) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
        this.userRepository = userRepository;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.resourceProvider = resourceProvider;
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.isLoading = new MutableLiveData<>();
        this.errorVisible = new MutableLiveData<>();
        this.closeEvents = new SingleLiveEvent2<>();
        this.dialogEvents = new SingleLiveEvent2<>();
        // Must come after dialogEvents is assigned; in the other order selectedChain would be
        // null.
        this.selectedChain = this.dialogEvents;
        this.toolbarState = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        new ToolbarEntity("", ToolbarButtonType.BACK, null);
        // -1 means no member is selected yet, so trackEvent logs plain labels until start replaces
        // it.
        this.selectedMemberIndex = -1;
    }

    public final SingleLiveEvent2<Void> closeEvents;
    public final MutableLiveData<ToolbarEntity> toolbarState;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public String memberId;
    /**
     * Holds every subscription started here and in CustomerInfoConsumer; onCleared clears it.
     */
    public final CompositeDisposable disposables;
    public int selectedMemberIndex;

    public final SingleLiveEvent2<PharmacyChain> dialogEvents;
    /** The pharmacy chain the member chose: the same event as dialogEvents (the screen shows its dialog). */
    public final SingleLiveEvent2<PharmacyChain> selectedChain;

    public final MutableLiveData<Boolean> errorVisible;

    /**
     * Logs with ids only when a member index and id are set and the label is non-empty; otherwise
     * it logs the label alone. Example: after start(2, "A1", …), trackEvent("open") logs "open"
     * with "2" and "A1", but before start it logs just "open".
     */
    public final void trackEvent(String label) {
        if (this.selectedMemberIndex != -1 && this.memberId != null && !AppUtils.isNullOrEmpty(label)) {
            String valueOf = String.valueOf(this.selectedMemberIndex);
            String str = this.memberId;
            // memberId was already null-checked in the condition above, so this throw does not
            // fire here.
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("memberId");
                throw null;
            }
            BiLogger.logEventWithIds(label, valueOf, str);
            return;
        }
        BiLogger.logEvent(label);
    }

    public final void reportEvent(String label) {
        trackEvent(label);
    }

    /**
     * Keeps the member and the entry flags, then loads the member's details. CustomerInfoConsumer
     * stores them and asks for the member colors, which set the toolbar; errors exit the screen.
     * The member code is also the code the screen's events are logged with.
     */
    public final void start(int memberIdCode, String memberId, boolean isEnabled, String pharmLogEnumName) {
        this.memberIdCode = memberIdCode;
        this.selectedMemberIndex = memberIdCode;
        this.memberId = memberId;
        this.isEnabled = isEnabled;
        this.pharmLogEnumName = pharmLogEnumName;
        // Loads on the IO scheduler and observes on the main thread; kept in disposables so
        // onCleared cancels a load that has not finished.
        this.disposables.add(this.userRepository.getBasicCustomerInfo(memberIdCode, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomerInfoConsumer(this, 0), new CustomerInfoConsumer(this, 1)));
    }

    /**
     * The Obnetec pharm choice: asks the screen for the pharm's purchase dialog.
     */
    public final void initiateCouponPurchaseFlow() {
        this.dialogEvents.setValue(PharmacyChain.ObnetecPharm);
    }

    @Override
    public final void onCleared() {
        // clear disposes every held subscription but leaves the container usable, unlike dispose.
        this.disposables.clear();
        super.onCleared();
    }

    public final void showTechnicalError(String errorMessage) {
        // The error view is hidden before the TechnicalException carrying errorMessage is reported
        // with EXIT_ACTIVITY.
        this.errorVisible.setValue(Boolean.FALSE);
        handleError(new TechnicalException(errorMessage), ErrorDialogAction.EXIT_ACTIVITY);
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    public final MutableLiveData<Boolean> isLoading;
}
