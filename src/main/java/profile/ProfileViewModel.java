/*
 * View model for a family member's test results and profile screen. loadTestResults records the
 * member and runs one Rx chain: it fetches basic customer info, stores it, then fetches the family
 * colours. The chain's result goes to ActionConsumer case 28 and any error goes to handleError.
 * Two events are also exposed under second names that the results screen observes. Subscriptions
 * are cancelled in onCleared, and the status feature of StatusViewModel is switched off.
 */
package profile;

import androidx.lifecycle.MutableLiveData;

import app.toolbar2.ToolbarButtonType;
import app.toolbar2.ToolbarEntity;
import app.common2.ResourceHelper;
import app.family.FamilyMembersRepository;
import app.ui.base.StatusViewModel;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import familymembers2.FamilyMembersColorsProvider;

import livedata.SingleLiveEvent2;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import app.consumer.ActionConsumer;
import app.errordialog.ErrorDialogAction;

public final class ProfileViewModel extends StatusViewModel {

    public final FamilyMembersRepository userRepository;

    public final ResourceHelper resourceProvider;

    public final FamilyMembersColorsProvider familyMembersColorsProvider;

    public final CompositeDisposable disposables;

    public final SingleLiveEvent2<Void> closeEvent;

    public final MutableLiveData<ToolbarEntity> screenState;

    public final MutableLiveData<Boolean> loading;

    public final SingleLiveEvent2<Void> submitEvent;

    public final SingleLiveEvent2<String> messageEvent;

    public final SingleLiveEvent2<Unit> navigationEvent;
    /** Names the test results screen observes: the same events as messageEvent and navigationEvent. */
    public final SingleLiveEvent2<String> accessibilityAnnouncement;
    public final SingleLiveEvent2<Unit> fetchLastResult;

    /**
     * Null until loadTestResults assigns it; getMemberId throws if it is read earlier.
     */
    public String memberId;

    /** Member id code of the member whose results are shown; read when the results screen opens. */
    public int memberIdCode;

    public Integer selectedIndex;

    /**
     * Filled in by loadTestResults' flatMap step and by ProfileLoadConsumer index 0; a plain
     * field, not LiveData.
     */
    public BasicCustomerInfo customerInfo;
    public int retryCount;

    public ProfileViewModel(FamilyMembersRepository familyMembersRepository, ResourceHelper resourceHelper, FamilyMembersColorsProvider familyMembersColorsProvider, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        // Each check fails fast on a null dependency, before anything is assigned.
        Intrinsics.checkNotNullParameter(familyMembersRepository, "userRepository");
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceProvider");
        Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.userRepository = familyMembersRepository;
        this.resourceProvider = resourceHelper;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.disposables = new CompositeDisposable();
        this.closeEvent = new SingleLiveEvent2<>();
        this.screenState = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.submitEvent = new SingleLiveEvent2<>();
        this.messageEvent = new SingleLiveEvent2<>();
        this.navigationEvent = new SingleLiveEvent2<>();
        // These aliases must follow the creation of the events above; earlier, they would copy
        // null.
        this.accessibilityAnnouncement = this.messageEvent;
        this.fetchLastResult = this.navigationEvent;
        new ToolbarEntity("", ToolbarButtonType.BACK, "", null);
    }

    public final String getMemberId() {
        String id = this.memberId;
        if (id == null) {
            // throwUninitializedPropertyAccessException always throws, so calling getMemberId
            // before loadTestResults fails loudly instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("memberId");
            throw null;
        }
        return id;
    }

    /**
     * Loads the member's details, then the family colours; ActionConsumer case 28 builds the
     * toolbar from both and fires submitEvent. Any failure exits the activity.
     */
    public final void loadTestResults(int memberIdCode, String memberId) {
        // Assigned before subscribing, so readers see the current member even while the load is
        // still running.
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
        // The Disposable returned by subscribe is added here so that onCleared can cancel the
        // whole chain.
        this.disposables.add(this.userRepository.getBasicCustomerInfo(memberIdCode, memberId)
                .flatMap(new Function<BasicCustomerInfo, SingleSource<Map<String, Integer>>>() {
                    @Override
                    public SingleSource<Map<String, Integer>> apply(BasicCustomerInfo info) {
                        // Runs before observeOn, so it is not guaranteed to run on the main
                        // thread; that is why the value goes into a plain field.
                        customerInfo = info;
                        // If the info load fails, this step is skipped and the error goes straight
                        // to the error consumer below.
                        return familyMembersColorsProvider.getFamilyMembersColors();
                    }
                })
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer(this, 28), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // Reached for a failure in either load or in the flatMap step, and always
                        // exits the activity.
                        handleError(error, ErrorDialogAction.EXIT_ACTIVITY);
                    }
                }));
    }

    @Override
    public final void onCleared() {
        // Cancels any load still running before the base class clears its own state.
        this.disposables.clear();
        super.onCleared();
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }
}
