package profile;

import androidx.lifecycle.t_2;

import app.toolbar2.ToolbarButtonType;
import app.toolbar2.ToolbarModel;
import app.common2.ResourceHelper;
import app.family.FamilyMembersRepository;
import app.ui.base.StatusViewModel;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import familymembers2.FamilyMembersColorsProvider;

import livedata.SingleLiveEvent2;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import rf0.o_2;

import xe0.a_2;

/**
 * Profile screen state. Every subscription it starts goes into disposables, which are released in
 * onCleared.
 */
public final class ProfileViewModel extends StatusViewModel {

    public final FamilyMembersRepository userRepository;

    public final ResourceHelper resourceProvider;

    public final FamilyMembersColorsProvider familyMembersColorsProvider;

    public final a_2 disposables;

    public final SingleLiveEvent2<Void> closeEvent;

    public final t_2<ToolbarModel> screenState;

    public final t_2<Boolean> loading;

    public final SingleLiveEvent2<Void> submitEvent;

    public final SingleLiveEvent2<String> messageEvent;

    public final SingleLiveEvent2<o_2> navigationEvent;

    public String memberId;

    public Integer selectedIndex;

    public BasicCustomerInfo customerInfo;
    public int retryCount;

    public ProfileViewModel(FamilyMembersRepository familyMembersRepository, ResourceHelper resourceHelper, FamilyMembersColorsProvider familyMembersColorsProvider, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        Intrinsics.g(familyMembersRepository, "userRepository");
        Intrinsics.g(resourceHelper, "resourceProvider");
        Intrinsics.g(familyMembersColorsProvider, "familyMembersColorsProvider");
        Intrinsics.g(errorManager, "errorManager");
        Intrinsics.g(errorMapper, "errorMapper");
        this.userRepository = familyMembersRepository;
        this.resourceProvider = resourceHelper;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.disposables = new a_2();
        this.closeEvent = new SingleLiveEvent2<>();
        this.screenState = new t_2<>();
        this.loading = new t_2<>();
        this.submitEvent = new SingleLiveEvent2<>();
        this.messageEvent = new SingleLiveEvent2<>();
        this.navigationEvent = new SingleLiveEvent2<>();
        new ToolbarModel("", ToolbarButtonType.BACK, "", null);
    }

    /**
     * memberId must be assigned before this is called. While it is still null, this method never
     * returns normally.
     */
    public final String getMemberId() {
        String id = this.memberId;
        if (id == null) {
            Intrinsics.o("memberId");
            throw null;
        }
        return id;
    }

    @Override
    public final void onCleared() {
        // Subscriptions are released first, then the base class clears its own state.
        this.disposables.e();
        super.onCleared();
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }
}
