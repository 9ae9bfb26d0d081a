/*
 * Shows the selected place's name in the fragment's search-place TextView. It also sets the view's
 * content description for screen readers from a string resource with that name inserted. Both
 * steps need textViewSearchPlace to be initialized. If it is not, an uninitialized-property
 * exception is thrown.
 */
package app.obligations.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import java.util.Arrays;

import app.common2.FormatUtils;
import kotlin.jvm.internal.Intrinsics;
import places.PlaceSelection;

public final class SearchPlaceTextObserver implements Observer<PlaceSelection> {
    public final ObligationEditDateAndPlaceFragment fragment;

    public SearchPlaceTextObserver(ObligationEditDateAndPlaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(PlaceSelection placeSelection) {
        ObligationEditDateAndPlaceFragment fragment = this.fragment;
        // A null selection throws before the view is touched.
        Intrinsics.checkNotNullExpressionValue(placeSelection, "it");
        ObligationEditDateAndPlaceFragment.Companion companion = ObligationEditDateAndPlaceFragment.Companion;
        String placeName = placeSelection.placeName;
        TextView view = fragment.textViewSearchPlace;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewSearchPlace");
            throw null;
        }
        String string = fragment.getString(R.string.search_place_text_text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string\n     …lace_content_description)");
        // The place name fills the resource's placeholder, and the default locale is used.
        String format = String.format(string, Arrays.copyOf(new Object[]{placeName}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        view.setContentDescription(format);
        // The field is read and checked a second time, so the text is set only when the view is
        // still present.
        TextView textView = fragment.textViewSearchPlace;
        if (textView != null) {
            // The visible text goes through FormatUtils.wrapLtr, while the content description
            // above uses the plain name.
            textView.setText(FormatUtils.wrapLtr(placeName));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textViewSearchPlace");
        throw null;
    }
}
