/*
 * Opens the usage guidelines screen from the obligation request activity on each emission,
 * building its title and instruction text from string resources.
 */
package app.obligations.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.guidelines.UsageGuidelinesActivity;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

public final class UsageGuidelinesObserver implements Observer<kotlin.Unit> {
    public final ObligationRequestActivityV2 activity;

    public UsageGuidelinesObserver(ObligationRequestActivityV2 obligationRequestActivityV2) {
        this.activity = obligationRequestActivityV2;
    }

    @Override
    public final void onChanged(kotlin.Unit unit) {
        Context context = this.activity;
        String string = context.getString(R.string.refund_of_approvals_and_obligations);
        // The approvals-and-obligations string is inserted as the format argument of the
        // guidelines title string; the result and the instructions string both go to
        // UsageGuidelinesActivity.newIntent.
        String string2 = context.getString(R.string.dialog_and_navigation_usage_guidelines, new Object[]{string});
        context.startActivity(UsageGuidelinesActivity.newIntent(context, string2, context.getString(R.string.requested_approvals_instructions)));
    }
}
