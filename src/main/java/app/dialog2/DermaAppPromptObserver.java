/*
 * On each event, reads the title, subtitle and the two button labels from the activity's
 * resources. It hands them to the activity's showGeneralMessageDialog together with a
 * DermaMoveToAppActions listener bound to the same activity.
 */
package app.dialog2;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.derma.view.DermaActivity;
import kotlin.jvm.internal.Intrinsics;
import com.renletix.obnetec.R;

// Shows the dialog that offers to move to the derma app
public final class DermaAppPromptObserver implements Observer {
    public final DermaActivity activity;

    public DermaAppPromptObserver(DermaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Void ignored = (Void) value;
        DermaActivity activity = this.activity;
        String title = activity.getString(R.string.derma_app_dialog_fragment_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.derma\u2026pp_dialog_fragment_title)");
        String subTitle = activity.getString(R.string.derma_app_dialog_fragment_sub_title);
        Intrinsics.checkNotNullExpressionValue(subTitle, "getString(R.string.derma\u2026ialog_fragment_sub_title)");
        String positiveActionText = activity.getString(R.string.derma_app_dialog_fragment_blue_button_text);
        Intrinsics.checkNotNullExpressionValue(positiveActionText, "getString(R.string.derma\u2026ragment_blue_button_text)");
        String neutralActionText = activity.getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(neutralActionText, "getString(R.string.cancel)");
        // With this listener, the primary button fires the view model's fifth and sixth events,
        // while cancel, close and back all finish this activity.
        ErrorDialogFragment.Listener actions = new DermaMoveToAppActions(activity);
        activity.showGeneralMessageDialog(title, subTitle, positiveActionText, neutralActionText, actions);
    }
}
