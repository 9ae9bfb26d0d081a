/*
 * View model for a member profile screen. load fetches the member's basic customer info off the
 * main thread and hands it to ProfileLoadHandler, which stores it in customerInfo and chains the
 * family member colours request. Failures from either request go to handleError. Both
 * subscriptions sit in one CompositeDisposable, which is cleared in onCleared.
 */
package app.ui3;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import app.appointment4.ToolbarButtonType;
import app.appointment4.ToolbarEntity;
import app.common2.ResourceHelper;
import errormapping.ErrorMapper;
import app.family.FamilyMembersRepository;
import app.ui.base.StatusViewModel;

import familymembers2.FamilyMembersColorsProvider;

import errordialog.ErrorManager;

import livedata.SingleLiveEvent2;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ProfileViewModel extends StatusViewModel {
    /**
     * Null until the first load succeeds; ProfileLoadHandler writes it on the main thread.
     */
    public BasicCustomerInfo customerInfo;
    /**
     * Shared with ProfileLoadHandler, which adds the colours subscription to it.
     */
    public final CompositeDisposable disposables;
    public final SingleLiveEvent2<Void> dismissEvent;
    public final SingleLiveEvent2<ToolbarEntity> errorEvent;
    public final ResourceHelper resourceProvider;
    public Integer selectedMemberId;
    public String selectedMemberName;
    public final FamilyMembersColorsProvider colorsProvider;
    public final FamilyMembersRepository userRepository;
    public final SingleLiveEvent2<String> titleEvent;
    public final SingleLiveEvent2<String> messageEvent;
    public final SingleLiveEvent2<String> buttonEvent;
    public final SingleLiveEvent2<String> openInAppLinkEvent;

    public ProfileViewModel
    (
            FamilyMembersRepository familyMembersRepository,
            ResourceHelper resourceHelper,
            FamilyMembersColorsProvider colorsProvider,
            ErrorManager errorManager,
            ErrorMapper errorMapper)
    {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(familyMembersRepository, "userRepository");
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceProvider");
        Intrinsics.checkNotNullParameter(colorsProvider, "familyMembersColorsProvider");
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.userRepository = familyMembersRepository;
        this.resourceProvider = resourceHelper;
        this.colorsProvider = colorsProvider;
        this.disposables = new CompositeDisposable();
        this.dismissEvent = new SingleLiveEvent2<>();
        this.titleEvent = new SingleLiveEvent2<>();
        this.messageEvent = new SingleLiveEvent2<>();
        this.buttonEvent = new SingleLiveEvent2<>();
        this.openInAppLinkEvent = new SingleLiveEvent2<>();
        this.errorEvent = new SingleLiveEvent2<>();
        new ToolbarEntity("", ToolbarButtonType.BACK, "", null);
    }

    @Override
    public final void onCleared() {
        // clear disposes every pending request, so no callback reaches this view model once it is
        // cleared. Unlike dispose, clear leaves the container able to accept later additions.
        this.disposables.clear();
        super.onCleared();
    }

    /**
     * Loads the member's details (ProfileLoadHandler mode 0 then loads the family colours); the
     * display name is the visit type description shown in the titles.
     */
    public final void load(int idCode, String memberId, String displayName) {
        // The name is stored before the request starts, so it is set even if the load fails.
        this.selectedMemberName = displayName;
        // Each call adds its own subscription, and earlier ones are not cancelled, so overlapping
        // loads both deliver their results.
        this.disposables.add(this.userRepository.getBasicCustomerInfo(idCode, memberId)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileLoadHandler(this, 0), new ProfileLoadHandler(this, 1)));
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    public static final class ConstructorTag {
        public ConstructorTag(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {}
    }

    public static final int CURRENT_VERSION = 0;

    static {
        new ConstructorTag(null);
    }
}
