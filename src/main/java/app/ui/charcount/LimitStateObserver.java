/*
 * Reacts to changes of the view model's limit state by updating three fragment views: the limit
 * message, the character counter and the submit button. State ordinal 2 colours message and
 * counter with one colour and disables submit, ordinal 1 shows the message in a second colour with
 * submit enabled, and ordinal 0 or a null state hides the message and restores that second colour.
 * Any higher ordinal leaves the views untouched.
 */
package app.ui.charcount;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import viewmodel.CharCountViewModel;
import com.renletix.obnetec.R;

public final class LimitStateObserver
implements Observer {

    @Override
    public final void onChanged(Object o) {
        CharCountViewModel.LimitState state = (CharCountViewModel.LimitState)o;
        // Mapping null to -1 lets a null state share the ordinal-0 branch instead of throwing on
        // ordinal(); ordinals follow LimitState's declaration order.
        switch (state == null ? -1 : state.ordinal()) {
            default:
                // Ordinals above 2 match no case and change nothing.
                break;
            case 2:
            {
                // message shown in its own colour, submit disabled
                TextInputFragment fragment = this.fragment;
                TextInputFragment.Companion companion = TextInputFragment.Companion;
                // Resolved once and applied to both the message and the counter, so the two always
                // match in this state.
                int color = ContextCompat.getColor(fragment.requireContext(), R.color.lust);
                TextView view = fragment.maxLimitView;
                // Each view field is reread and checked before use; an unset field throws naming
                // the property, so the observer must only fire once the fragment has bound its
                // views.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvMaxLimitMessage");
                    throw null;
                }
                view.setTextColor(color);
                view = fragment.maxLimitView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvMaxLimitMessage");
                    throw null;
                }
                String message = fragment.getString(R.string.limit_state_text);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.oblig…nput_limit_accessibility)");
                // The format resource gets maxChars as its only argument; Arrays.copyOf with
                // length 1 just copies that one-element array, e.g. maxChars 200 fills the
                // placeholder with 200.
                message = String.format(message, Arrays.copyOf(new Object[]{fragment.maxChars}, 1));
                Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                view.setText(message);
                view = fragment.maxLimitView;
                if (view != null) {
                    // The text is set before the message is shown.
                    view.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvMaxLimitMessage");
                    throw null;
                }
                view = fragment.charCountView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvCharCount");
                    throw null;
                }
                view.setTextColor(color);
                View button = fragment.btnSubmit;
                if (button != null) {
                    // Stays disabled until a later ordinal 0, 1 or null state re-enables it.
                    button.setEnabled(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                    throw null;
                }
                break;
            }
            case 1:
            {
                // message shown in the regular colour, submit stays enabled
                TextInputFragment fragment = this.fragment;
                TextInputFragment.Companion companion = TextInputFragment.Companion;
                int color = ContextCompat.getColor(fragment.requireContext(), R.color.yale_blue);
                TextView view = fragment.maxLimitView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvMaxLimitMessage");
                    throw null;
                }
                // Unlike ordinal 2, the message is made visible before its text and colour are
                // set; all three writes happen in this same call.
                view.setVisibility(View.VISIBLE);
                view = fragment.maxLimitView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvMaxLimitMessage");
                    throw null;
                }
                view.setTextColor(color);
                view = fragment.maxLimitView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvMaxLimitMessage");
                    throw null;
                }
                String message = fragment.getString(R.string.limit_state_text);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.oblig…nput_limit_accessibility)");
                message = String.format(message, Arrays.copyOf(new Object[]{fragment.maxChars}, 1));
                Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                view.setText(message);
                view = fragment.charCountView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvCharCount");
                    throw null;
                }
                view.setTextColor(color);
                View button = fragment.btnSubmit;
                if (button != null) {
                    // Re-enabled here as well, so stepping down from ordinal 2 to 1 restores
                    // submit.
                    button.setEnabled(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                    throw null;
                }
                break;
            }
            case 0: 
            case -1:
            {
                // Only the counter is recoloured in this branch, since the hidden message's colour
                // no longer shows.
                TextInputFragment fragment = this.fragment;
                TextView view = fragment.maxLimitView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvMaxLimitMessage");
                    throw null;
                }
                // The hidden message takes no layout space. The counter goes
                // back to the same colour as case 1, and submit is re-enabled, undoing case 2.
                view.setVisibility(View.GONE);
                view = fragment.charCountView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvCharCount");
                    throw null;
                }
                // The colour is resolved again here because this branch does not share case 1's
                // local.
                view.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.yale_blue));
                View button = fragment.btnSubmit;
                if (button != null) {
                    button.setEnabled(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
                    throw null;
                }
            }
        }
    }

    public LimitStateObserver(TextInputFragment textInputFragment) {
        this.fragment = textInputFragment;
    }

    /**
     * Reference to the fragment whose views and maxChars are read on every change.
     */
    public final TextInputFragment fragment;
}
