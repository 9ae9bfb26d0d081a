/*
 * Opens UsageGuidelinesActivity from ValtaTroStage2Fragment on every emission and ignores the Void
 * payload.
 */
package app.accessory.stage2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.guidelines.UsageGuidelinesActivity;

import kotlin.jvm.internal.Intrinsics;
import com.renletix.obnetec.R;

public final class GuidelinesObserver implements Observer {
    public final ValtaTroStage2Fragment owner;

    public GuidelinesObserver(ValtaTroStage2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        Void unused = (Void) o;
        Fragment f = owner;
        // The title is a format string filled with a second string resource as its argument.
        String title = f.getString(R.string.dialog_and_navigation_usage_guidelines,
                f.getString(R.string.dialog_and_navigation_text_2));
        // These Kotlin checks throw NullPointerException if a lookup returned null.
        Intrinsics.checkNotNullExpressionValue(title, "getString(\n            R\u2026ts_from_doctor)\n        )");
        // getText keeps the resource as a CharSequence, so any styling in the body carries into
        // the intent, unlike getString.
        final CharSequence message = f.getText(
                R.string.usage_guidelines_body);
        Intrinsics.checkNotNullExpressionValue(message, "getText(R.string.request\u2026d_approvals_instructions)");
        f.startActivity(UsageGuidelinesActivity.newIntent(f.getContext(), title, message));
    }
}
