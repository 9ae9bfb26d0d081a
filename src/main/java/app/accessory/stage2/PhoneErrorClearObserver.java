/*
 * On any emission, whatever its value, calls appendDash on the phone field of ValtaTroFragment.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;

public final class PhoneErrorClearObserver implements Observer {
    public final ValtaTroFragment fragment;

    @Override
    public final void onChanged(Object t) {
        SingleLineTextAndError singleLineTextAndError = this.fragment.singleLineTextAndErrorPhone;
        if (singleLineTextAndError != null) {
            singleLineTextAndError.appendDash();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleLineTextAndErrorPhone");
            throw null;
        }
    }

    public PhoneErrorClearObserver(ValtaTroFragment fragment) {
        this.fragment = fragment;
    }
}
