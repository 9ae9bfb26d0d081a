/*
 * Handles a button press in a CustomDialog owned by ElmeTixFragment by recording one of two
 * tracking events and then dismissing the dialog. The variant fixed at construction picks the
 * event. Variant 0 and every other value differ only in the event string they send.
 */
package abroad.insurance;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import kotlin.jvm.internal.Intrinsics;

public final class ElmeTixDialogCallback implements DialogButton.ButtonListener {
    public final int variant;
    public final ElmeTixFragment fragment;

    public ElmeTixDialogCallback(ElmeTixFragment elmeTixFragment, int variant) {
        this.variant = variant;
        this.fragment = elmeTixFragment;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        int variant = this.variant;
        ElmeTixFragment elmeTixFragment = this.fragment;
        switch (variant) {
            case 0:
                ElmeTixFragment.Companion companion = ElmeTixFragment.Companion;
                Intrinsics.checkNotNullParameter(elmeTixFragment, "this$0");
                elmeTixFragment.trackEvent("3154:3155:3158:1828:1611");
                // Dismissal comes after tracking, so if trackEvent throws, the dialog stays open.
                customDialog.dismiss();
                return;
            default:
                ElmeTixFragment.Companion companion2 = ElmeTixFragment.Companion;
                Intrinsics.checkNotNullParameter(elmeTixFragment, "this$0");
                elmeTixFragment.trackEvent("3154:3155:3159:1828:1611");
                customDialog.dismiss();
                return;
        }
    }
}
