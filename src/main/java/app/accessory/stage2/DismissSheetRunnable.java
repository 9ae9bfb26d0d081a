/*
 * Dismisses the single-selection bottom sheet it was built with when run, so that a dismissal can
 * be posted to a Handler for later. Every kind value ends in the same dismiss call; kind only
 * picks the switch branch.
 */
package app.accessory.stage2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import singleselect.SingleSelectionBottomSheet;

public final class DismissSheetRunnable implements Runnable {
    public final SingleSelectionBottomSheet sheet;
    public final int kind;

    public DismissSheetRunnable(SingleSelectionBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final BottomSheetDialogFragment it = sheet;
                it.dismiss();
                break;
            }
            default: {
                final BottomSheetDialogFragment it = sheet;
                it.dismiss();
                break;
            }
        }
    }
}
