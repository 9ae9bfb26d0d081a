package app.ui.charcount;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Redraws the counter text and its spoken description whenever the observed length changes.
 */
public final class CharCountObserver
implements Observer {

    @Override
    public final void onChanged(Object o) {
        Integer num = (Integer) o;
        TextInputFragment fragment = this.fragment;
        TextView view = fragment.charCountView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCharCount");
            throw null;
        }
        view.setText((CharSequence) fragment.getString(2132018742, new Object[]{fragment.maxChars, num}));
        TextInputFragment textInputFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(num, "textLen");
        view = textInputFragment.charCountView;
        if (view != null) {
            // Built by concatenation. For example, length 12 and limit 200 give "12 <first string>
            // 200 <second string>". A null value cannot get past intValue.
            view.setContentDescription((CharSequence) (num.intValue() + " " + textInputFragment.getString(2132018881) + " " + textInputFragment.maxChars + " " + textInputFragment.getString(2132018714)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvCharCount");
            throw null;
        }
    }

    public CharCountObserver(TextInputFragment textInputFragment) {
        this.fragment = textInputFragment;
    }

    public final TextInputFragment fragment;
}
