/*
 * Binds a triage entry to a list row and gives the row accessibility text: a role description and
 * a labeled click action, applied through AccessibilityTextDelegate.
 */
package app.obligation2;

import android.content.Context;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.ViewDataBinding;

import app.listing.ItemViewHolder;
import com.renletix.obnetec.R;
import databinding.TitleBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import triage.TriageObligationEntry;

public final class TriajViewHolder extends ItemViewHolder {

    public final TitleBinding binding;

    static {
        new Companion(null);
    }

    public TriajViewHolder(final ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        // The binding must be a TitleBinding; any other generated binding throws
        // ClassCastException at construction.
        this.binding = (TitleBinding)viewDataBinding;
    }

    @Override
    public final void bind(final Object o) {
        final TriageObligationEntry message = (TriageObligationEntry) o;
        // The cast runs before this check, so an element that is not an entry fails with
        // ClassCastException, and a null element fails here.
        Intrinsics.checkNotNullParameter(message, "element");
        this.binding.setMessage(message);
        final Context context = this.binding.getRoot().getContext();
        final AccessibilityNodeInfoCompat.AccessibilityActionCompat clickAction =
                new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, context.getString(R.string.a11y_general_action_choose));
        String string = context.getString(R.string.accessibility_general_btn);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026ccessibility_general_btn)");
        // Every bind installs a new delegate that replaces the row's earlier one, so a recycled
        // row does not keep a delegate from a previous entry; both strings come from the row's own
        // context.
        ViewCompat.setAccessibilityDelegate(this.itemView, new AccessibilityTextDelegate(string, clickAction));
    }

    public static final class Companion {
        public Companion(final DefaultConstructorMarker marker) {
        }
    }
}
