/*
 * Copies the request-details text into the fragment's views on each change. It sets the text,
 * builds an accessibility description for the container and updates a character counter with a
 * limit of 1000. The three views must be bound before the first value arrives, or Kotlin's
 * uninitialized-property exception is thrown.
 */
package app.obligation.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import com.renletix.obnetec.R;

public final class RequestDetailsObserver implements Observer {
    public final ObligationRequestFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str = (String) obj;
        ObligationRequestFragment fragment = this.fragment;
        TextView textView = fragment.requestDetails;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestDetails");
            throw null;
        }
        // The text is set before the container check, so if that check throws, the text has
        // already changed.
        textView.setText(str);
        View view = fragment.requestDetailsContainer;
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestDetailsContainer");
            throw null;
        }
        // Null text, or text matched by kotlin.text.StringsKt.isBlank, is described as 0 characters without the text.
        // Otherwise the description is the count, a label, then the text.
        boolean isBlank = str == null || kotlin.text.StringsKt.isBlank(str);
        String contentDescription;
        if (isBlank) {
            // Example: a 12-character text gives a description built from 12 and 1000, then the
            // owner label, then the text.
            contentDescription = fragment.getString(R.string.request_details_description, Integer.valueOf(0), Integer.valueOf(1000));
        } else {
            contentDescription = fragment.getString(R.string.request_details_description, Integer.valueOf(str.length()), Integer.valueOf(1000)) + " " + fragment.getString(R.string.request_details_owner) + " " + str;
        }
        view.setContentDescription(contentDescription);
        TextView textView2 = fragment.requestDetailsCharacterCount;
        if (textView2 != null) {
            // The counter gets the limit first and the length second, the opposite order to the
            // description. Null text counts as 0. Whitespace-only text counts its real length
            // here, so "  " shows 2 on the counter but 0 in the description.
            textView2.setText(fragment.getString(R.string.max_length_text_field_counter_text, Integer.valueOf(1000), Integer.valueOf(str != null ? str.length() : 0)));
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestDetailsCharacterCount");
            throw null;
        }
    }

    public RequestDetailsObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }
}
