/*
 * Observes a Unit event on the refund topic selection screen and opens the refund terms-of-use
 * screen for a result under request code 100. It builds an analytics event id from the current
 * screen code and loads three string resources: the title, the minor disclaimer content and the
 * terms text. These are passed with the event id to the terms screen's intent factory.
 */
package app.mitefen.ui;

import androidx.lifecycle.Observer;

import app.landevex.BiLogger;

import app.parcel.ViewUtils;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.userrequests.refund.termsofuse.view.RefundRequestTermOfUseActivity;
import com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class TermsOfUseObserver implements Observer {
    public final RefundRequestTopicSelectionActivity activity;

    public TermsOfUseObserver(RefundRequestTopicSelectionActivity refundRequestTopicSelectionActivity) {
        this.activity = refundRequestTopicSelectionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Unit unit = (Unit) obj;
        RefundRequestTopicSelectionActivity refundRequestTopicSelectionActivity = this.activity;
        Objects.requireNonNull(refundRequestTopicSelectionActivity);
        // The id is a fixed prefix, the current screen code, then a fixed suffix. It is assembled
        // when the event fires, so it reflects the screen current at that time.
        String biEventId = ViewUtils.appendString(new StringBuilder().append("1399:"), BiLogger.currentScreenId.code, ":2985:2986:1611");
        RefundRequestTermOfUseActivity.Companion intentFactory = RefundRequestTermOfUseActivity.Companion;
        String string = refundRequestTopicSelectionActivity.getString(R.string.refund_request_terms_of_use_title);
        // Each check only asserts that getString returned a non-null value.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.refun\u2026quest_terms_of_use_title)");
        String string2 = refundRequestTopicSelectionActivity.getString(R.string.refund_request_my_member_minor_disclaimer_content);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R\n            \u2026minor_disclaimer_content)");
        String string3 = refundRequestTopicSelectionActivity.getString(R.string.terms_of_use_text);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string\n     \u2026sclaimer_continue_button)");
        // Argument order is title, disclaimer content, terms text, then event id. The result
        // returns to this activity under request code 100.
        refundRequestTopicSelectionActivity.startActivityForResult(intentFactory.newIntent(refundRequestTopicSelectionActivity, string, string2, string3, biEventId), 100);
    }
}
