/*
 * Passes each non-null string, together with the activity, to AppUtils.showMessage; a null value
 * throws at the check instead.
 */
package app.brirera;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;

import app.common2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ToastObserver implements Observer {
    public final BrireRaActivity activity;

    @Override
    public final void onChanged(Object o) {
        String text = (String) o;
        BrireRaActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(text, "it");
        int i = BrireRaActivity.DEFAULT_VALUE;
        Objects.requireNonNull(activity);
        // The text is passed on as received, with no trimming or formatting here.
        AppUtils.showMessage(activity, text);
    }

    public ToastObserver(BrireRaActivity activity) {
        this.activity = activity;
    }
}
