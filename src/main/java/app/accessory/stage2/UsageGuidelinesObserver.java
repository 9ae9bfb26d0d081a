/*
 * On any emission, whatever its value, starts UsageGuidelinesActivity with a title built from a
 * format resource and a body taken from a text resource.
 */
package app.accessory.stage2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.guidelines.UsageGuidelinesActivity;

public final class UsageGuidelinesObserver implements Observer {
    public final ValtaTroFragment fragment;

    @Override
    public final void onChanged(Object t) {
        Fragment fragment = this.fragment;
        ValtaTroFragment.Companion companion = ValtaTroFragment.Companion;
        // The referrals string is inserted as the format argument of request_approval_way.
        String string = fragment.getString(R.string.request_approval_way, fragment.getString(R.string.referrals_from_doctor));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(\n            R…ts_from_doctor)\n        )");
        // getText keeps any styling in the resource, which getString would drop.
        CharSequence text = fragment.getText(R.string.usage_guidelines_body);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(R.string.request…d_approvals_instructions)");
        // Fragment.startActivity throws IllegalStateException if the fragment is not attached to
        // an activity.
        fragment.startActivity(UsageGuidelinesActivity.newIntent(fragment.getContext(), string, text));
    }

    public UsageGuidelinesObserver(ValtaTroFragment fragment) {
        this.fragment = fragment;
    }
}
