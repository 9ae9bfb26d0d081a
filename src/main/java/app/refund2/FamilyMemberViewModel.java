/*
 * Checks, for one family member, whether the signed-in customer is that member's payer, and
 * reports the result to its view through LiveData and one-shot events. start records the member's
 * identity, raises the loading flag and runs PayerCheckTask on an IO thread. That task writes
 * basicCustomerInfo and memberColorIndex straight into this view model, and its Boolean result
 * then returns on the main thread. The CompositeDisposable owns that subscription and is disposed
 * in onCleared, so a result that arrives after the screen is gone is dropped. getMemberIdNumber is
 * valid only after start has run.
 */
package app.refund2;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.StatusViewModel;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import io.reactivex.disposables.CompositeDisposable;

import errordialog.ErrorManager;

import app.family.FamilyMembersRepository;

import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;
import familymembers2.GetCustomerInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import errormapping.ErrorMapper;
import refund.RefundRequestArgs;
import refund.ToolbarAction;
import app.addfiles.model.ToolbarEntity;

import app.common2.ResourceHelper;
import app.screens.ResultHandler;
import app.telemetry.ActionRunnable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import viewmodel2.ActionConsumer;

public final class FamilyMemberViewModel extends StatusViewModel {

    public static final int DEFAULT_INDEX;

    public final FamilyMembersRepository userRepository;
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public final GetAuthenticatedUser getAuthenticatedUser;
    public final GetCustomerInfo getCustomerInfo;
    public final CompositeDisposable disposables;
    public final MutableLiveData<ToolbarEntity> screenState;
    public final SingleLiveEvent<Unit> closeEvent;
    public final SingleLiveEvent<String> messageEvent;
    public final SingleLiveEvent<Unit> retryEvent;
    public final SingleLiveEvent<RefundRequestArgs> navigateEvent;
    public final SingleLiveEvent<Unit> dismissEvent;
    public final SingleLiveEvent<Boolean> toggleEvent;
    public final SingleLiveEvent<Unit> minorDisclaimerEvent;
    public final SingleLiveEvent<Unit> backEvent;
    public final SingleLiveEvent<Unit> refreshEvent;
    public final SingleLiveEvent<Unit> payerSelectionEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Unit> dialogResultEvent = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> loadingState;

    public final ResourceHelper resourceProvider;

    /**
     * Starts as an empty title with the close action, so the view has a toolbar before any member
     * data loads.
     */
    public ToolbarEntity viewState;
    /**
     * Written by start and read back through getMemberIdNumber; it stays null until start runs.
     */
    public String memberIdNumber;
    /**
     * Filled by PayerCheckTask on the IO thread before its Boolean result is delivered, so the
     * success handler can read it on the main thread.
     */
    public BasicCustomerInfo basicCustomerInfo;
    /**
     * Looked up by the member's id number in the colors map; it stays null when the map has no
     * entry for that id.
     */
    public Integer memberColorIndex;
    /**
     * A boxed value, so "never started" (null) can be told apart from a real index.
     */
    public Integer selectedIndex;
    public boolean isLoading;

    static {
        DEFAULT_INDEX = 0;
        new Companion(null);
    }

    public FamilyMemberViewModel(ErrorManager errorManager, ErrorMapper errorMapper, ResourceHelper resourceProvider,
                                 FamilyMembersRepository userRepository, FamilyMembersColorsProvider familyMembersColorsProvider,
                                 GetAuthenticatedUser getAuthenticatedUser, GetCustomerInfo getCustomerInfo) {
        super(errorManager, errorMapper);

        // Each check throws a NullPointerException that names the parameter; the first two values
        // have already been handed to super by this point.
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
        Intrinsics.checkNotNullParameter(getCustomerInfo, "getCustomerInfo");

        this.resourceProvider = resourceProvider;
        this.userRepository = userRepository;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.getCustomerInfo = getCustomerInfo;

        this.disposables = new CompositeDisposable();
        this.screenState = new MutableLiveData();
        this.closeEvent = new SingleLiveEvent();
        this.messageEvent = new SingleLiveEvent();
        this.retryEvent = new SingleLiveEvent();
        this.minorDisclaimerEvent = new SingleLiveEvent();
        this.navigateEvent = new SingleLiveEvent();
        this.dismissEvent = new SingleLiveEvent();
        this.toggleEvent = new SingleLiveEvent();
        this.backEvent = new SingleLiveEvent();
        this.refreshEvent = new SingleLiveEvent();
        this.loadingState = new MutableLiveData();
        this.viewState = new ToolbarEntity("", ToolbarAction.CLOSE, null);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposing cancels an in-flight payer check, so its callbacks never reach a view model
        // whose screen has been cleared.
        this.disposables.dispose();
    }

    /**
     * Loads the member and checks whether the signed-in user pays for them. The answer sets the
     * toolbar and then opens the topics (closeEvent) or the not-registered-as-payer dialog
     * (payerSelectionEvent); a failure shows the error and leaves the screen.
     */
    public final void start(int idCode, String idNumber) {
        // Stored before the background task starts, so the getters answer even while the check is
        // still running.
        this.selectedIndex = idCode;
        this.memberIdNumber = idNumber;
        // setValue is the main-thread LiveData setter, so start must be called from the main
        // thread.
        this.loadingState.setValue(Boolean.TRUE);
        // fromCallable runs the blocking lookups on Schedulers.io(), and observeOn moves the
        // result to the main thread. doFinally runs after either success or error, and the
        // subscription is added to disposables so onCleared can cancel it.
        this.disposables.add(Single.fromCallable(new PayerCheckTask(this, idCode, idNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new ActionRunnable(this, 17))
                .subscribe(new ActionConsumer(this, 12), new ResultHandler(this, 17)));
    }

    /**
     * Returns -1 until start runs; for example, after start(3, "x") it returns 3.
     */
    public final int getSelectedIndex() {
        Integer selectedIndex = this.selectedIndex;
        return selectedIndex != null ? selectedIndex.intValue() : -1;
    }

    /**
     * Throws UninitializedPropertyAccessException when start has not run yet, instead of returning
     * null.
     */
    public final String getMemberIdNumber() {
        String str = this.memberIdNumber;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("memberIdNumber");
            throw null;
        }
        return str;
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }
}
