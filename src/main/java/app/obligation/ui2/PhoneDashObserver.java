/*
 * Each time the event fires, appends a dash to the end of the phone field's text. The event
 * carries no value.
 */
package app.obligation.ui2;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class PhoneDashObserver implements Observer {

    public final ObligationRequestFragment fragment;

    public PhoneDashObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Void value = (Void) obj;
        // The field must be bound; otherwise UninitializedPropertyAccessException is thrown.
        TextView textView = this.fragment.phoneEditText;
        if (textView != null) {
            textView.append("-");
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneEditText");
            throw null;
        }
    }
}
