/*
 * Observer that shows an emitted place string in the fragment's search-place text view and gives
 * the view a matching spoken description. The description is set before the text.
 */
package app.obligation.request;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

public final class SearchPlaceTextObserver implements Observer {
    public final ObligationRequestFragment fragment;

    public SearchPlaceTextObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        String text = (String) it;

        ObligationRequestFragment fragment = this.fragment;
        // A null emission throws here before the view is touched.
        Intrinsics.checkNotNullExpressionValue(text, "it");
        View placeView = fragment.textViewSearchPlace;
        if (placeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewSearchPlace");
            throw null;
        }

        boolean hasText;
        CharSequence description;
        // Only the length is tested, unlike the accessibility delegate's blank check, so a string
        // of spaces counts as text.
        if (text.length() > 0) {
            hasText = true;
        } else {
            hasText = false;
        }

        if (hasText) {
            // With text, the description is the description resource, a comma and space, the text,
            // a space and the chosen resource; an empty string gives the description resource
            // alone.
            description = new StringBuilder().append(fragment.getString(R.string.search_place_text_description))
                    .append(", ").append(text).append(" ").append(fragment.getString(R.string.chosen))
                    .toString();
        } else {
            description = fragment.getString(R.string.search_place_text_description);
        }

        placeView.setContentDescription(description);
        TextView placeTextView = fragment.textViewSearchPlace;
        if (placeTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewSearchPlace");
            throw null;
        }

        placeTextView.setText(text);
    }
}
