/*
 * On any emission, closes the ValtaTro selection sheet after a 250 ms delay on the main looper and
 * clears the ValtaTro field's error at once. The sheet is the one ValtaTroSheetObserver stores in
 * requestDetailsValidator, so that observer must have run first, or this one throws
 * UninitializedPropertyAccessException.
 */
package app.accessory.stage2;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;

import singleselect.SingleSelectionBottomSheet;

public final class ValtaTroDismissObserver implements Observer {
    public final ValtaTroFragment fragment;

    @Override
    public final void onChanged(Object t) {
        ValtaTroFragment valtaTroFragment = this.fragment;
        SingleSelectionBottomSheet singleSelectionBottomSheet = valtaTroFragment.requestDetailsValidator;
        if (singleSelectionBottomSheet != null) {
            // The runnable keeps a reference to this sheet, so it acts on this sheet even if a
            // newer one is stored in the field before it runs.
            new Handler(Looper.getMainLooper()).postDelayed(new DismissSheetRunnable(singleSelectionBottomSheet, 0), 250L);
            SingleLineTextAndError singleLineTextAndError = valtaTroFragment.singleLineTextAndErrorValtaTro;
            if (singleLineTextAndError != null) {
                singleLineTextAndError.hideError();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleLineTextAndErrorValtaTro");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("valtaTroBottomSheet");
            throw null;
        }
    }

    public ValtaTroDismissObserver(ValtaTroFragment fragment) {
        this.fragment = fragment;
    }
}
