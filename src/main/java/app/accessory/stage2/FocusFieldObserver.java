/*
 * Moves focus to the field of ValtaTroFragment that matches the emitted ContactType, chosen by the
 * constant's ordinal.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;

import java.util.Objects;
import resources.ContactType;

public final class FocusFieldObserver implements Observer {
    public final ValtaTroFragment fragment;

    @Override
    public final void onChanged(Object t) {
        ContactType contactType = (ContactType) t;
        ValtaTroFragment valtaTroFragment = this.fragment;
        // A null ContactType throws NullPointerException before any field is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contactType, "it");
        ValtaTroFragment.Companion companion = ValtaTroFragment.Companion;
        Objects.requireNonNull(valtaTroFragment);
        // Ordinal 0 focuses the ValtaTro field, 1 the phone field and 2 the address field; any
        // larger ordinal does nothing. For example, the constant at ordinal 1 passes the first
        // check, fails the second, and so reaches the inner else, which focuses the phone field.
        int ordinal = contactType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    SingleLineTextAndError singleLineTextAndError = valtaTroFragment.singleLineTextAndErrorAddress;
                    if (singleLineTextAndError != null) {
                        singleLineTextAndError.getFocus();
                    } else {
                        // Each branch throws UninitializedPropertyAccessException if its field has
                        // not been set yet, so the fragment's views must be bound before this
                        // observer fires.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleLineTextAndErrorAddress");
                        throw null;
                    }
                }
            } else {
                SingleLineTextAndError singleLineTextAndError2 = valtaTroFragment.singleLineTextAndErrorPhone;
                if (singleLineTextAndError2 != null) {
                    singleLineTextAndError2.getFocus();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleLineTextAndErrorPhone");
                    throw null;
                }
            }
        } else {
            SingleLineTextAndError singleLineTextAndError3 = valtaTroFragment.singleLineTextAndErrorValtaTro;
            if (singleLineTextAndError3 != null) {
                singleLineTextAndError3.getFocus();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleLineTextAndErrorValtaTro");
                throw null;
            }
        }
    }

    public FocusFieldObserver(ValtaTroFragment fragment) {
        this.fragment = fragment;
    }
}
