/*
 * Ends the activity when a result flag arrives: true sets RESULT_OK and false RESULT_CANCELED
 * before finish(), so the caller receives the matching result code.
 */
package app.doctor3;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.change_associated_doctor.view.ChangeBrireRaActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishOnResultObserver
implements Observer<Boolean> {
    public final ChangeBrireRaActivity activity;

    public FinishOnResultObserver(ChangeBrireRaActivity changeBrireRaActivity) {
        this.activity = changeBrireRaActivity;
    }

    @Override
    public final void onChanged(Boolean bl2) {
        Activity hostActivity = this.activity;
        // A null value fails this check and throws, so the activity neither sets a result nor
        // finishes.
        Intrinsics.checkNotNullExpressionValue(bl2, "it");
        boolean success = bl2;
        hostActivity.setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        hostActivity.finish();
    }
}
