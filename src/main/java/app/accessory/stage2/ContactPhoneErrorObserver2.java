/*
 * Maps each emitted ValidationResult onto the error display of the contact phone field in
 * ValtaTroStage2Fragment: the error is hidden, or a primary error or a plain error is shown.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;

import app.validation.ValidationResult;
import java.util.Objects;

public final class ContactPhoneErrorObserver2 implements Observer {
    public final ValtaTroStage2Fragment fragment;

    @Override
    public final void onChanged(Object t) {
        ValidationResult validationResult = (ValidationResult) t;
        ValtaTroStage2Fragment valtaTroStage2Fragment = this.fragment;
        Objects.requireNonNull(valtaTroStage2Fragment);
        // The result is shifted to ordinal plus one, with -1 standing for null, so the branches
        // below read as positions. For example, a result with ordinal 1 gives 2 and shows the
        // primary error.
        int i = -1;
        if (validationResult != null) {
            i = validationResult.ordinal() + 1;
        }
        // Null and the first constant both hide the error.
        if (i == -1 || i == 1) {
            SingleLineTextAndError singleLineTextAndError = valtaTroStage2Fragment.singleLineTextAndErrorContactPhone;
            if (singleLineTextAndError != null) {
                singleLineTextAndError.hideError();
            } else {
                // Each branch throws UninitializedPropertyAccessException if the field has not
                // been set yet.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleLineTextAndErrorContactPhone");
                throw null;
            }
        } else if (i == 2) {
            SingleLineTextAndError singleLineTextAndError2 = valtaTroStage2Fragment.singleLineTextAndErrorContactPhone;
            if (singleLineTextAndError2 != null) {
                singleLineTextAndError2.showPrimaryError();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleLineTextAndErrorContactPhone");
                throw null;
            }
        } else if (i == 3) {
            SingleLineTextAndError singleLineTextAndError3 = valtaTroStage2Fragment.singleLineTextAndErrorContactPhone;
            if (singleLineTextAndError3 != null) {
                singleLineTextAndError3.showError();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleLineTextAndErrorContactPhone");
                throw null;
            }
        }
    }

    public ContactPhoneErrorObserver2(ValtaTroStage2Fragment fragment) {
        this.fragment = fragment;
    }
}
