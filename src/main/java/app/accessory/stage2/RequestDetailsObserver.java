/*
 * Mirrors the request details text into ValtaTroFragment: the text view, the scroll view's
 * accessibility description and a character counter with a limit of 1000.
 */
package app.accessory.stage2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import kotlin.text.StringsKt;

public final class RequestDetailsObserver implements Observer {
    public final ValtaTroFragment owner;
    public RequestDetailsObserver(ValtaTroFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        String newText = (String) o;

        final TextView detailsView = owner.tvRequestDetails;
        detailsView.setText(newText);

        final View container = owner.scrollView;
        final String description;
        // isBlank is true for empty or whitespace-only text. The description then reports 0 of
        // 1000 and leaves the text out, even though "   " still counts as 3 in the counter below.
        if (StringsKt.isBlank(newText)) {
            description = owner.getString(R.string.request_details_description, Integer.valueOf(0), Integer.valueOf(1000));
        } else {
            // For "abc" the description is the details format filled with 3 and 1000, then the
            // owner label, then abc, joined by spaces.
            description = owner.getString(R.string.request_details_description, Integer.valueOf(newText.length()), Integer.valueOf(1000)) + " "
                    + owner.getString(R.string.request_details_owner) + " " + newText;
        }
        container.setContentDescription(description);

        final TextView countView = owner.characterCountText;
        // The counter format receives 1000 first and the length second, the reverse of the order
        // used for the description.
        countView.setText(owner.getString(R.string.max_length_text_field_counter_text, Integer.valueOf(1000), Integer.valueOf(newText.length())));
    }
}
