/*
 * Backs a member profile screen: startCustomerProfile keeps the screen arguments and loads the
 * member's basic info on the io scheduler. ResultConsumer receives the result on the main thread,
 * and both the info call and the colours call that follows it are held in disposables, which
 * onCleared clears. The constructor sets a toolbar with an empty title and a back action, and
 * lastIndex stays -1 until startCustomerProfile runs. Errors from these loads, and
 * showTechnicalError, go to the error dialog with EXIT_ACTIVITY.
 */
package app.appointments.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.addfiles.model.ToolbarEntity;
import app.common2.ResourceHelper;
import app.errordialog.ErrorDialogAction;
import app.family.FamilyMembersRepository;
import app.ui.base.StatusViewModel;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import livedata.SingleLiveEvent2;

import refund.ToolbarAction;
import io.reactivex.disposables.CompositeDisposable;

public final class CustomerProfileViewModel extends StatusViewModel {
    public BasicCustomerInfo customerInfo;
    public final GetAuthenticatedUser getAuthenticatedUser;
    public int lastIndex;
    public final SingleLiveEvent2<Void> navigateBackEvent;
    public final MutableLiveData<ToolbarEntity> navigationState;
    public final SingleLiveEvent2<Pair<Uri, Boolean>> openDocumentEvent;
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public final SingleLiveEvent2<Void> showDialogEvent;
    public final MutableLiveData<Boolean> isLoadingState;
    public final FamilyMembersRepository userRepository;
    public final SingleLiveEvent2<String> messageEvent;
    public final SingleLiveEvent2<Void> refreshEvent;
    public final MutableLiveData<String> titleText;
    public Integer selectedPosition;
    public final SingleLiveEvent2<Integer> selectedIndex;
    public final CompositeDisposable disposables;
    public String firstName;
    public String lastName;
    public final ResourceHelper resourceProvider;
    public String phoneNumber;
    public String emailAddress;

    /**
     * Always reports false to StatusViewModel.
     */
    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    public CustomerProfileViewModel(ErrorManager errorManager, ErrorMapper errorMapper, ResourceHelper resourceProvider, FamilyMembersRepository userRepository, FamilyMembersColorsProvider familyMembersColorsProvider, GetAuthenticatedUser getAuthenticatedUser) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
        this.resourceProvider = resourceProvider;
        this.userRepository = userRepository;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.navigateBackEvent = new SingleLiveEvent2<>();
        this.navigationState = new MutableLiveData<>();
        this.isLoadingState = new MutableLiveData<>();
        this.refreshEvent = new SingleLiveEvent2<>();
        this.selectedIndex = new SingleLiveEvent2<>();
        this.openDocumentEvent = new SingleLiveEvent2<>();
        this.showDialogEvent = new SingleLiveEvent2<>();
        this.messageEvent = new SingleLiveEvent2<>();
        this.titleText = new MutableLiveData<>();
        this.lastIndex = -1;
        this.navigationState.setValue(new ToolbarEntity("", ToolbarAction.BACK, null));
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }

    /**
     * The message is wrapped in a TechnicalException, so the dialog path is the same as for a
     * failed load, which exits the activity.
     */
    public final void showTechnicalError(String str) {
        handleError(new TechnicalException(str), ErrorDialogAction.EXIT_ACTIVITY);
    }

    /**
     * Keeps the screen's arguments (member id code and id, request, visit type and appointment
     * ids, the last three possibly null) and loads the member; ResultConsumer 0 then fetches the
     * family colours, and any failure closes the screen.
     */
    public final void startCustomerProfile(int memberIdCode, String memberId, String requestId, String visitTypeCode, String appointmentId) {
        // The fields keep the arguments in this order, whatever their names: firstName holds
        // memberId, lastName holds requestId, phoneNumber holds visitTypeCode and emailAddress
        // holds appointmentId.
        this.lastIndex = memberIdCode;
        this.firstName = memberId;
        this.lastName = requestId;
        this.phoneNumber = visitTypeCode;
        this.emailAddress = appointmentId;
        io.reactivex.Single<BasicCustomerInfo> info = this.userRepository.getBasicCustomerInfo(memberIdCode, memberId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // ResultConsumer 0 handles success and ResultConsumer 1 handles failure; adding the
        // subscription to disposables means onCleared stops a result that arrives late.
        this.disposables.add(info.subscribe(new ResultConsumer(this, 0), new ResultConsumer(this, 1)));
    }

    /**
     * The details text typed in the text input screen.
     */
    public final void setTitleText(String text) {
        this.titleText.setValue(text);
    }

    public final void setSelectedIndex(int i) {
        // The index is boxed into a single-shot event, so each value is delivered once to the
        // active observer.
        this.selectedIndex.setValue(Integer.valueOf(i));
    }
}
