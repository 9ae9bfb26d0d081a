/*
 * Handles two clicks on a stage-two fragment through its view model, chosen by kind: kind 0 sets
 * isLoading to true, and any other kind posts a fixed web address to messageEvent. Each action is
 * wrapped in ClickTrace.enter and a finally that calls ClickTrace.exit, so exit runs even if the
 * action throws.
 */
package app.accessory.stage2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import okhttp.tracing.ClickTrace;

public final class LinkClickListener implements View.OnClickListener {
    // Selects which click action this instance runs.
    public final int kind;
    public final ValtaTroStage2Fragment fragment;

    public LinkClickListener(ValtaTroStage2Fragment valtaTroStage2Fragment, int kind) {
        this.kind = kind;
        this.fragment = valtaTroStage2Fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ValtaTroStage2Fragment valtaTroStage2Fragment;
        if (i == 0) {
            ClickTrace.enter(view);
            try {
                valtaTroStage2Fragment = this.fragment;
                Intrinsics.checkNotNullParameter(valtaTroStage2Fragment, "this$0");
                valtaTroStage2Fragment.getStage2ViewModel().isLoading.setValue(Boolean.TRUE);
            } finally {
                ClickTrace.exit();
            }
        } else {
            ClickTrace.enter(view);
            try {
                valtaTroStage2Fragment = this.fragment;
                Intrinsics.checkNotNullParameter(valtaTroStage2Fragment, "this$0");
                // The address is fixed in code; what happens with it is up to whoever observes
                // messageEvent.
                valtaTroStage2Fragment.getStage2ViewModel().messageEvent.setValue("https://www.health-portal.example/new/eligibilites/3763/");
            } finally {
                ClickTrace.exit();
            }
        }
    }
}
