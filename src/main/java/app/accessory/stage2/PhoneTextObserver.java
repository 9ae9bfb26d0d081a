/*
 * Writes each emitted string into the phone field of ValtaTroFragment.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;

public final class PhoneTextObserver implements Observer {
    public final ValtaTroFragment fragment;

    @Override
    public final void onChanged(Object t) {
        ValtaTroFragment valtaTroFragment = this.fragment;
        // A null value fails here with NullPointerException before the field is read; otherwise
        // the value is cast to String.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(t, "it");
        SingleLineTextAndError singleLineTextAndError = valtaTroFragment.singleLineTextAndErrorPhone;
        if (singleLineTextAndError != null) {
            singleLineTextAndError.setText((String) t);
            return;
        }
        // Reached only when the field is not yet assigned; it throws
        // UninitializedPropertyAccessException, so the throw below never runs.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleLineTextAndErrorPhone");
        throw null;
    }

    public PhoneTextObserver(ValtaTroFragment fragment) {
        this.fragment = fragment;
    }
}
