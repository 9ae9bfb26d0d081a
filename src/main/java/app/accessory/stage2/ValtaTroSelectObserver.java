/*
 * Restores a ValtaTro selection. Each emission is a pair of an item index and its display text:
 * the index is selected again in the stored selection sheet, and the text is written into the
 * ValtaTro field.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;

import java.util.Objects;
import singleselect.SingleSelectionBottomSheet;

public final class ValtaTroSelectObserver implements Observer {
    public final ValtaTroFragment fragment;

    @Override
    public final void onChanged(Object t) {
        kotlin.Pair eventPair = (kotlin.Pair) t;
        ValtaTroFragment valtaTroFragment = this.fragment;
        // A null pair throws NullPointerException before anything changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventPair, "it");
        ValtaTroFragment.Companion companion = ValtaTroFragment.Companion;
        Objects.requireNonNull(valtaTroFragment);
        // The first element may be any Number; it is narrowed with intValue.
        int intValue = ((Number) eventPair.getFirst()).intValue();
        String displayText = (String) eventPair.getSecond();
        // Needs the sheet stored by ValtaTroSheetObserver; a selection emitted before
        // that sheet was created throws.
        SingleSelectionBottomSheet singleSelectionBottomSheet = valtaTroFragment.requestDetailsValidator;
        if (singleSelectionBottomSheet != null) {
            singleSelectionBottomSheet.restoreSelection(intValue);
            SingleLineTextAndError singleLineTextAndError = valtaTroFragment.singleLineTextAndErrorValtaTro;
            if (singleLineTextAndError != null) {
                // The field shows the pair's text as given; the text is not looked up from the
                // index, so the two stay consistent only if the emitter keeps them so.
                singleLineTextAndError.setText(displayText);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleLineTextAndErrorValtaTro");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("valtaTroBottomSheet");
            throw null;
        }
    }

    public ValtaTroSelectObserver(ValtaTroFragment fragment) {
        this.fragment = fragment;
    }
}
