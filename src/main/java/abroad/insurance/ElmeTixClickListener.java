/*
 * Routes clicks from two views of ElmeTixFragment using an integer fixed at construction. Variant
 * 0 records a tracking event and posts a link into the report view model's openUrlEvent. Any other
 * value opens the fragment's offer dialog. Every branch is bracketed by ClickTrace enter and exit
 * calls.
 */
package abroad.insurance;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import okhttp.tracing.ClickTrace;

public final class ElmeTixClickListener implements View.OnClickListener {
    public final int variant;
    public final ElmeTixFragment fragment;

    public ElmeTixClickListener(ElmeTixFragment elmeTixFragment, int variant) {
        this.variant = variant;
        this.fragment = elmeTixFragment;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        ElmeTixFragment elmeTixFragment = this.fragment;
        // Only 0 is matched explicitly; 1, 2 or any other value falls to the default branch.
        switch (variant) {
            case 0:
                ClickTrace.onClickEnter(view);
                try {
                    ElmeTixFragment.Companion companion = ElmeTixFragment.Companion;
                    Intrinsics.checkNotNullParameter(elmeTixFragment, "this$0");
                    elmeTixFragment.trackEvent("3154:3155:3157:1611");
                    elmeTixFragment.getReportViewModel().openUrlEvent.setValue("https://www.healthfund.example/374-he/Portal.aspx?TabId=23124_375");
                    return;
                } finally {
                    // This runs even when tracking or the dialog throws, so each onClickEnter is
                    // paired with an exit.
                    ClickTrace.onClickExit();
                }
            default:
                ClickTrace.onClickEnter(view);
                try {
                    ElmeTixFragment.Companion companion2 = ElmeTixFragment.Companion;
                    elmeTixFragment.showOfferDialog();
                    return;
                } finally {
                    ClickTrace.onClickExit();
                }
        }
    }
}
