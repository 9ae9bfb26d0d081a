/*
 * Handles two clicks on a stage-two fragment by pushing values into its view model's events,
 * chosen by kind. Kind 0 sends the currently selected relation into serviceTypeEvent, and any
 * other kind fires chooserSheetEvent.
 */
package app.accessory.stage2;

import android.view.View;

import app.prilevex.ServiceRequestViewModel;

import kotlin.jvm.internal.Intrinsics;
import okhttp.tracing.ClickTrace;

public final class FileListClickListener implements View.OnClickListener {
    // Selects which click action this instance runs.
    public final int kind;
    public final ValtaTroStage2Fragment fragment;

    public FileListClickListener(ValtaTroStage2Fragment valtaTroStage2Fragment, int kind) {
        this.kind = kind;
        this.fragment = valtaTroStage2Fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ValtaTroStage2Fragment valtaTroStage2Fragment;
        if (i == 0) {
            // The ClickTrace.enter and ClickTrace.exit calls bracket the action. The finally block runs h even
            // when the action throws.
            ClickTrace.enter(view);
            try {
                valtaTroStage2Fragment = this.fragment;
                Intrinsics.checkNotNullParameter(valtaTroStage2Fragment, "this$0");
                ServiceRequestViewModel stage2ViewModel = valtaTroStage2Fragment.getStage2ViewModel();
                stage2ViewModel.serviceTypeEvent.setValue(stage2ViewModel.selectedRelation);
                // The return inside try still runs the finally block, so exit is called on this
                // path too.
                return;
            } finally {
                ClickTrace.exit();
            }
        } else {
            ClickTrace.enter(view);
            try {
                valtaTroStage2Fragment = this.fragment;
                Intrinsics.checkNotNullParameter(valtaTroStage2Fragment, "this$0");
                // Null carries no data; the event firing is itself the signal to the observers.
                valtaTroStage2Fragment.getStage2ViewModel().chooserSheetEvent.setValue(null);
            } finally {
                ClickTrace.exit();
            }
        }
    }
}
