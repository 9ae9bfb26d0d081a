/*
 * Records a tracking event when a dialog of ElmeTixFragment becomes visible, with the event string
 * picked by the variant given at construction. For each variant, the string used here starts with
 * the same segments as the button event ElmeTixDialogCallback sends.
 */
package abroad.insurance;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ElmeTixDialogShowListener implements DialogInterface.OnShowListener {
    public final int variant;
    public final ElmeTixFragment fragment;

    public ElmeTixDialogShowListener(ElmeTixFragment elmeTixFragment, int variant) {
        this.variant = variant;
        this.fragment = elmeTixFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int variant = this.variant;
        ElmeTixFragment elmeTixFragment = this.fragment;
        // Any variant other than 0 takes the default branch.
        switch (variant) {
            case 0:
                ElmeTixFragment.Companion companion = ElmeTixFragment.Companion;
                Intrinsics.checkNotNullParameter(elmeTixFragment, "this$0");
                elmeTixFragment.trackEvent("3154:3155:3158:2041");
                return;
            default:
                ElmeTixFragment.Companion companion2 = ElmeTixFragment.Companion;
                Intrinsics.checkNotNullParameter(elmeTixFragment, "this$0");
                elmeTixFragment.trackEvent("3154:3155:3159:2041");
                return;
        }
    }
}
