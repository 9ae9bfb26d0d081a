/*
 * Holds the state for one member's profile. setDetails loads that member's basic customer info,
 * and CallbackConsumer kind 0 then fills basicCustomerInfo, title and isMinor and requests family
 * member colours. Loads run off the main thread and results arrive on it. Every subscription goes
 * into disposables, so onCleared can cancel work still pending. Live data fields and single events
 * carry the toolbar, UI state, messages and close or back signals to observers.
 */
package app.customer2;

import androidx.lifecycle.MutableLiveData;

import app.filter.AppointmentFilter;

import app.ui.base.StatusViewModel;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import app.common2.ResourceHelper;

import kotlin.jvm.internal.Intrinsics;

import errormapping.ErrorMapper;

import errordialog.ErrorManager;

import app.family.FamilyMembersRepository;

import familymembers2.FamilyMembersColorsProvider;

import livedata.SingleLiveEvent2;

import refund.ToolbarAction;

import app.addfiles.model.ToolbarEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class ProfileViewModel extends StatusViewModel {
    /**
     * Null until CallbackConsumer kind 0 receives the loaded info.
     */
    public BasicCustomerInfo basicCustomerInfo;
    public String customerName;
    public final SingleLiveEvent2<String> messageEvent = new SingleLiveEvent2<>();
    public Integer selectedPosition;
    public int tabIndex;
    /**
     * Starts as an empty string and is replaced by the loaded first name.
     */
    public String title;
    public final ResourceHelper resourceProvider;
    public final FamilyMembersRepository userRepository;
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public final SingleLiveEvent2<Void> closeEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> backEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<ToolbarEntity> navigation = new MutableLiveData<>();
    public final MutableLiveData<AppointmentFilter> uiState = new MutableLiveData<>();
    /**
     * Set from the loaded age: true only below 19.
     */
    public boolean isMinor;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onCleared() {
        super.onCleared();
        // Clearing disposes every tracked subscription, so late results no longer reach a cleared
        // view model.
        this.disposables.clear();
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    /**
     * Loads the member the documents are shown for: the customer info goes to CallbackConsumer
     * kind 0, a failure to kind 1.
     */
    public final void setDetails(int memberIdCode, String memberId) {
        // The repository call runs on the io scheduler and both consumers run on the main thread;
        // the returned disposable is kept for onCleared.
        disposables.add(userRepository.getBasicCustomerInfo(memberIdCode, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackConsumer(this, 0), new CallbackConsumer(this, 1)));
    }

    public ProfileViewModel(ErrorManager errorManager, ErrorMapper errorMapper, ResourceHelper resourceHelper, FamilyMembersRepository familyMembersRepository, FamilyMembersColorsProvider familyMembersColorsProvider) {
        super(errorManager, errorMapper);
        // These checks run only after the super call and throw for any null dependency.
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceProvider");
        Intrinsics.checkNotNullParameter(familyMembersRepository, "userRepository");
        Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");
        this.resourceProvider = resourceHelper;
        this.userRepository = familyMembersRepository;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.title = "";
        // The toolbar starts with an empty title and a back action before any info has loaded.
        this.navigation.setValue(new ToolbarEntity("", ToolbarAction.BACK, null));
    }
}
