/*
 * On each event, reads the install-app dialog's title and subtitle plus the continue and cancel
 * labels from resources. It passes them to the activity's showGeneralMessageDialog with a
 * DermaInstallAppActions listener bound to the same activity.
 */
package app.dialog2;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.derma.view.DermaActivity;
import kotlin.jvm.internal.Intrinsics;
import com.renletix.obnetec.R;

// Shows the dialog that offers to install the derma app
public final class DermaPromptObserver implements Observer {
    public final DermaActivity activity;

    public DermaPromptObserver(DermaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Void ignored = (Void) value;
        DermaActivity activity = this.activity;
        String title = activity.getString(R.string.derma_app_not_installed_dialog_fragment_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.derma\u2026ed_dialog_fragment_title)");
        String subTitle = activity.getString(R.string.derma_app_not_installed_dialog_fragment_sub_title);
        Intrinsics.checkNotNullExpressionValue(subTitle, "getString(R.string.derma\u2026ialog_fragment_sub_title)");
        String positiveActionText = activity.getString(R.string.continue_next);
        Intrinsics.checkNotNullExpressionValue(positiveActionText, "getString(R.string.continue_next)");
        String neutralActionText = activity.getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(neutralActionText, "getString(R.string.cancel)");
        // Through this listener, continue fires the view model's fourth and sixth events, while
        // cancel, close and back all finish the activity.
        ErrorDialogFragment.Listener actions = new DermaInstallAppActions(activity);
        activity.showGeneralMessageDialog(title, subTitle, positiveActionText, neutralActionText, actions);
    }
}
