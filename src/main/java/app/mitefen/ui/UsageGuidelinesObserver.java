/*
 * Opens the usage guidelines screen on each event. It builds a title by formatting the terms-title
 * string with the usage guidelines screen title as its argument and takes the approvals
 * instructions string as the body. It then starts UsageGuidelinesActivity with both values through
 * its newIntent helper, using the activity itself as the context.
 */
package app.mitefen.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.guidelines.UsageGuidelinesActivity;
import com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class UsageGuidelinesObserver implements Observer<Unit> {

    public final RefundRequestTopicSelectionActivity activity;

    public UsageGuidelinesObserver(RefundRequestTopicSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Unit unit) {
        // The activity serves as a plain Context, both for string lookups and for starting the
        // next activity.
        Context context = this.activity;
        RefundRequestTopicSelectionActivity.Companion companion2 = RefundRequestTopicSelectionActivity.Companion;
        String moduleName = context.getString(R.string.refund_request_usage_guidelines_screen_title);
        Intrinsics.checkNotNullExpressionValue(moduleName, "getString(R.string.refun…pprovals_and_obligations)");
        // The module name fills the placeholder of the terms title resource.
        String guidelines = context.getString(R.string.terms_for_combination_x_title, moduleName);
        Intrinsics.checkNotNullExpressionValue(guidelines, "getString(R.string.terms…or_service_x, moduleName)");
        String payloadGuidelines = context.getString(R.string.request_approvals_instructions);
        Intrinsics.checkNotNullExpressionValue(payloadGuidelines, "getString(R.string.reque…d_approvals_instructions)");
        context.startActivity(UsageGuidelinesActivity.newIntent(context, guidelines, payloadGuidelines));
    }
}
