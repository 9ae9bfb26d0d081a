package app.popup;

import android.content.SharedPreferences;

import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * One class serves two callbacks, and the target's type depends on which method runs: subscribe
 * casts it to PopupPreferences and stores value as the popup indicator; onDialogButtonClick casts
 * it to CreateEditRefundRequestFragment (the "exit" button of the leave-without-saving dialog) and
 * lets the presenter leave the form, value being hasAllDetails. The wrong pairing throws
 * ClassCastException.
 */
public final class PopupIndicatorSaver implements CompletableOnSubscribe, DialogButton.ButtonListener {
    public final Object target;
    public final boolean value;

    public PopupIndicatorSaver(Object target, boolean value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        PopupPreferences popupPreferences = (PopupPreferences) this.target;
        Intrinsics.checkNotNullParameter(popupPreferences, "this$0");
        SharedPreferences.Editor editor = popupPreferences.preferences.edit();
        editor.putBoolean("popup_indicator", this.value);
        // commit() writes synchronously, so the emitter learns whether the write succeeded.
        if (editor.commit()) {
            emitter.onComplete();
        } else {
            emitter.onError(new RuntimeException("Unable to save indication with value: " + this.value + ", to shared preferences"));
        }
    }

    @Override
    public final void onDialogButtonClick(CustomDialog dialog) {
        CreateEditRefundRequestFragment fragment = (CreateEditRefundRequestFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.presenter.proceed(this.value);
    }
}
