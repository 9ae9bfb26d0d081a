/*
 * Dialog dismiss handler whose kind decides which flag of the fragment's stage 2 view model is
 * reset to false. Kind 0 clears isCameraAvailable, and every other kind clears isLoading.
 */
package app.accessory.stage2;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ValtaTroStage2Fragment valtaTroStage2Fragment = this.owner;
                ValtaTroStage2Fragment.Companion companion = ValtaTroStage2Fragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valtaTroStage2Fragment, "this$0");
                valtaTroStage2Fragment.getStage2ViewModel().isCameraAvailable.setValue(Boolean.FALSE);
                return;
            // Any kind other than 0 lands here, such as the 1 passed by ConfirmDialogObserver.
            default:
                ValtaTroStage2Fragment owner = this.owner;
                ValtaTroStage2Fragment.Companion companion2 = ValtaTroStage2Fragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getStage2ViewModel().isLoading.setValue(Boolean.FALSE);
                return;
        }
    }

    public DismissListener(ValtaTroStage2Fragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Fragment whose view model is updated; if it is null, the check in onDismiss throws.
     */
    public final ValtaTroStage2Fragment owner;
    public final int kind;
}
