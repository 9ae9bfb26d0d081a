/*
 * Writes each emitted string into the contact name field of ValtaTroStage2Fragment.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;

public final class ContactNameTextObserver implements Observer {
    public final ValtaTroStage2Fragment fragment;

    @Override
    public final void onChanged(Object t) {
        SingleLineTextAndError singleLineTextAndError = this.fragment.singleLineTextAndErrorContactName;
        // The field is checked before the value, so an unset field throws
        // UninitializedPropertyAccessException even when the value is null. A null value with the
        // field set fails with NullPointerException.
        if (singleLineTextAndError != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(t, "it");
            singleLineTextAndError.setText((String) t);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleLineTextAndErrorContactName");
        throw null;
    }

    public ContactNameTextObserver(ValtaTroStage2Fragment fragment) {
        this.fragment = fragment;
    }
}
