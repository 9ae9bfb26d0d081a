/*
 * Shows or hides the activity's loading dialog to match each Boolean posted.
 */
package app.doctor3;

import androidx.lifecycle.Observer;

import app.dialog.DialogVisibilityController;

import com.renletix.obnetec.ui.change_associated_doctor.view.ChangeBrireRaActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoaderVisibilityObserver
implements Observer<Boolean> {
    public final ChangeBrireRaActivity activity;

    public LoaderVisibilityObserver(ChangeBrireRaActivity changeBrireRaActivity) {
        this.activity = changeBrireRaActivity;
    }

    @Override
    public final void onChanged(Boolean bl2) {
        ChangeBrireRaActivity changeBrireRaActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(bl2, "it");
        boolean visible = bl2;
        // The controller is read from the activity at each change; if it is not yet assigned,
        // Kotlin's uninitialized-property exception is thrown, so the activity must set it before
        // any visibility value arrives.
        DialogVisibilityController loaderManager = changeBrireRaActivity.dialogVisibilityController;
        if (loaderManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loaderManager");
            throw null;
        }
        loaderManager.setVisible(visible);
    }
}
