/*
 * Receives each new text length and rewrites the fragment's counter: its visible text from a
 * format resource with the maximum and the length, and a spoken content description built from the
 * same two numbers.
 */
package app.ui.charcount;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

public final class CharCountObserver
implements Observer {

    @Override
    public final void onChanged(Object o) {
        Integer num = (Integer) o;
        TextInputFragment fragment = this.fragment;
        TextView view = fragment.charCountView;
        // charCountView is set once the view exists; reading it earlier throws naming tvCharCount.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCharCount");
            throw null;
        }
        view.setText(fragment.getString(R.string.max_length_text_field_counter_text, new Object[]{fragment.maxChars, num}));
        TextInputFragment textInputFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(num, "textLen");
        view = textInputFragment.charCountView;
        if (view != null) {
            // With length 12 and maximum 200 this reads 12, char_count_text_2, 200, then
            // char_count_text, separated by spaces.
            view.setContentDescription(num.intValue() + " " + textInputFragment.getString(R.string.char_count_text_2) + " " + textInputFragment.maxChars + " " + textInputFragment.getString(R.string.char_count_text));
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
