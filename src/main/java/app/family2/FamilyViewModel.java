package app.family2;

import app.landevex.BiLogger;

import app.common2.AppUtils;

import app.common2.ResourceHelper;

import app.errordialog.ErrorDialogAction;

import app.errormapping.ErrorMapper;

import errordialog.ErrorManager;

import app.family.FamilyMembersRepository;

import app.ui.base.StatusViewModel;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import eg0.e_2;
import eg0.j_2;

import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;

import livedata.SingleLiveEvent2;

import pharmacy.model.PharmacyChain;

import rf0.o_2;

import ui.toolbar.ToolbarButtonType;
import ui.toolbar.ToolbarEntity;

import xe0.a_2;

/**
 * customerInfo stays null until CustomerInfoConsumer type 0 stores it.
 */
public final class FamilyViewModel extends StatusViewModel {
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public final GetAuthenticatedUser getAuthenticatedUser;
    public final FamilyMembersRepository userRepository;

    public static final int DEFAULT_INDEX = 0;
    public final SingleLiveEvent2<o_2> navigationEvents = new SingleLiveEvent2<>();

    static {
        new Companion(null);
    }

    public boolean isDataLoaded;
    public String memberIdCode;
    public BasicCustomerInfo customerInfo;
    public Integer memberColor;

    public final ResourceHelper resourceProvider;

    public FamilyViewModel(ErrorManager errorManager, ErrorMapper errorMapper, FamilyMembersRepository userRepository, FamilyMembersColorsProvider familyMembersColorsProvider, ResourceHelper resourceProvider, GetAuthenticatedUser getAuthenticatedUser) {
        super(errorManager, errorMapper);
        j_2.g(errorManager, "errorManager");
        j_2.g(errorMapper, "errorMapper");
        j_2.g(userRepository, "userRepository");
        j_2.g(familyMembersColorsProvider, "familyMembersColorsProvider");
        j_2.g(resourceProvider, "resourceProvider");
        j_2.g(getAuthenticatedUser, "getAuthenticatedUser");
        this.userRepository = userRepository;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.resourceProvider = resourceProvider;
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.isLoading = new MutableLiveData<>();
        this.errorVisible = new MutableLiveData<>();
        this.closeEvents = new SingleLiveEvent2<>();
        this.dialogEvents = new SingleLiveEvent2<>();
        this.toolbarState = new MutableLiveData<>();
        this.disposables = new a_2();
        new ToolbarEntity("", ToolbarButtonType.BACK, null);
        // -1 means no member is selected, and trackEvent then logs without ids.
        this.selectedMemberIndex = -1;
    }

    public final SingleLiveEvent2<Void> closeEvents;
    public final MutableLiveData<ToolbarEntity> toolbarState;

    public static final class Companion {
        public Companion(e_2 defaultConstructorMarker) {
        }
    }

    public String memberId;
    public final a_2 disposables;
    public int selectedMemberIndex;

    public final SingleLiveEvent2<PharmacyChain> dialogEvents;

    public final MutableLiveData<Boolean> errorVisible;

    /**
     * Ids are added only when a member index, memberId and a non-empty label are all present. For
     * example, index 2 and memberId "A" give logEventWithIds(label, "2", "A"). An empty or null
     * label still reaches BiLogger.logEvent.
     */
    public final void trackEvent(String label) {
        if (this.selectedMemberIndex != -1 && this.memberId != null && !AppUtils.isNullOrEmpty(label)) {
            String valueOf = String.valueOf(this.selectedMemberIndex);
            String str = this.memberId;
            if (str == null) {
                j_2.o("memberId");
                throw null;
            }
            BiLogger.logEventWithIds(label, valueOf, str);
            return;
        }
        BiLogger.logEvent(label);
    }

    @Override
    public final void onCleared() {
        // e() runs on disposables, which hold observers such as the colors request, before the
        // base cleanup runs.
        this.disposables.e();
        super.onCleared();
    }

    /**
     * Hides the error view first, then routes the message as a TechnicalException that exits the
     * activity.
     */
    public final void showTechnicalError(String errorMessage) {
        this.errorVisible.setValue(Boolean.FALSE);
        handleError(new TechnicalException(errorMessage), ErrorDialogAction.EXIT_ACTIVITY);
    }

    @Override
    public final boolean isEnabled() {
        // Always false, whatever the view model's state.
        return false;
    }

    public final MutableLiveData<Boolean> isLoading;
}
