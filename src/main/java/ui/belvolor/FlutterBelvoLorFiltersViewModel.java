/*
 * Holds the state behind FlutterBelvoLorFiltersActivity's dialogs. showBelvoLorDialog asks
 * dialogMessageProvider for key 2 and posts the result to belvoLorMessages. showErrorDialog asks
 * for key 3 and posts to errorMessages, or sets errorState to true when no message exists. Calling
 * either method with false clears its field. memberId and memberIdCode are stored through
 * delegates and read by trackScreen for logging. The push contract is exposed through
 * PushSettingsComponent and reset when the view model is cleared.
 */
package ui.belvolor;

import androidx.lifecycle.MutableLiveData;

import app.push.PushContract;
import app.push.PushSettingsComponent;
import kotlin.reflect.KProperty;
import app.ui.base.StatusViewModel;

import bubbles.MessageFinder;

import com.renletix.obnetec.api.bubblespersonal.model.Messages;

import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import delegates.NotNullDelegate;

import livedata.SingleLiveEvent2;

import app.parcel.ConvertUtils;

import kotlin.Unit;

import errormapping.ErrorMapper;
import io.reactivex.disposables.CompositeDisposable;

import app.landevex.BiLogger;

public final class FlutterBelvoLorFiltersViewModel extends StatusViewModel implements PushSettingsComponent {
    /**
     * Holds the property handles for the delegates. Index 0 is memberId and index 1 is
     * memberIdCode, and every accessor below must pass the matching index.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public boolean initialized;
    public final MessageFinder dialogMessageProvider;
    public final CompositeDisposable disposables;
    public final SingleLiveEvent2<Unit> errorEvents;
    /**
     * errorState is the fallback signal used when key 3 has no message. RetryCallback sets it back
     * to false.
     */
    public final MutableLiveData<Boolean> errorState;
    public final MutableLiveData<Messages> errorMessages;
    public final NotNullDelegate memberId$delegate;
    public final NotNullDelegate memberIdCode$delegate;
    public final PushContract pushRegistrationViewModel;
    public final MutableLiveData<Messages> belvoLorMessages;

    static {
        $$delegatedProperties = new KProperty[]{ConvertUtils.createBinding(FlutterBelvoLorFiltersViewModel.class, "memberId", "getMemberId()I", 0), ConvertUtils.createBinding(FlutterBelvoLorFiltersViewModel.class, "memberIdCode", "getMemberIdCode()I", 0)};
    }

    public FlutterBelvoLorFiltersViewModel(PushContract pushContract, MessageFinder messageFinder, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(pushContract, "pushNotificationRegistrationViewModel");
        Intrinsics.checkNotNullParameter(messageFinder, "belvoLorDialogMessageProvider");
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.pushRegistrationViewModel = pushContract;
        this.dialogMessageProvider = messageFinder;
        this.disposables = new CompositeDisposable();
        this.memberId$delegate = new NotNullDelegate();
        this.memberIdCode$delegate = new NotNullDelegate();
        this.errorEvents = new SingleLiveEvent2<>();
        this.belvoLorMessages = new MutableLiveData<>();
        this.errorMessages = new MutableLiveData<>();
        this.errorState = new MutableLiveData<>();
    }

    public final int getMemberId() {
        return ((Number) this.memberId$delegate.getValue($$delegatedProperties[0])).intValue();
    }

    public final void setMemberId(int memberId) {
        this.memberId$delegate.setValue($$delegatedProperties[0], memberId);
    }

    public final int getMemberIdCode() {
        return ((Number) this.memberIdCode$delegate.getValue($$delegatedProperties[1])).intValue();
    }

    public final void setMemberIdCode(int memberIdCode) {
        this.memberIdCode$delegate.setValue($$delegatedProperties[1], memberIdCode);
    }

    /**
     * Logs the event with memberIdCode first and memberId second, both as decimal strings. For
     * memberIdCode 7 and memberId 42, the call is logEventWithIds(str, "7", "42").
     */
    public final void trackScreen(String str) {
        NotNullDelegate propertyDelegate = this.memberIdCode$delegate;
        KProperty[] reflectValueArr = $$delegatedProperties;
        int intValue = ((Number) propertyDelegate.getValue(reflectValueArr[1])).intValue();
        int intValue2 = ((Number) this.memberId$delegate.getValue(reflectValueArr[0])).intValue();
        BiLogger.logEventWithIds(str, String.valueOf(intValue), String.valueOf(intValue2));
    }

    @Override
    public void onCleared() {
        // Only the push contract is reset here, which ties its state to the lifetime of this view
        // model.
        this.pushRegistrationViewModel.reset();
    }

    @Override
    public PushContract providePresenter() {
        return this.pushRegistrationViewModel;
    }

    @Override
    public boolean isStatusEnabled() {
        return false;
    }

    public final void showErrorDialog(boolean z) {
        if (z) {
            // Key 3 selects the error message. When the provider returns null, setting errorState
            // to true hands the case to a generic error display instead.
            Messages findMessage = this.dialogMessageProvider.findMessage(3);
            if (findMessage != null) {
                this.errorMessages.setValue(findMessage);
                return;
            } else {
                this.errorState.setValue(Boolean.TRUE);
                return;
            }
        }
        // false clears only errorMessages; errorState keeps whatever value it already had.
        this.errorMessages.setValue(null);
    }

    /**
     * true shows the switch-it Messages, or falls through to the error dialog when none is found.
     * false only clears belvoLorMessages.
     */
    public final void showBelvoLorDialog(boolean z) {
        if (z) {
            Messages findMessage = this.dialogMessageProvider.findMessage(2);
            if (findMessage != null) {
                // Tracking runs before belvoLorMessages is set and reads both member-id delegates.
                // Both must hold values by the time a key-2 message is found.
                trackScreen("1671:7813:7812:2041");
                this.belvoLorMessages.setValue(findMessage);
                return;
            }
            // When there is no key-2 message, the error path runs with true, which then posts key
            // 3 or sets errorState.
            showErrorDialog(true);
            return;
        }
        this.belvoLorMessages.setValue(null);
    }
}
