/*
 * Copies each emitted string into the fragment's medical documents title view. A null string
 * leaves the view empty.
 */
package app.obligation.ui2;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class MedicalDocsTitleObserver implements Observer {

    public final ObligationRequestFragment fragment;

    public MedicalDocsTitleObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String title = (String) obj;
        TextView textView = this.fragment.medicalDocsTitle;
        // Throws UninitializedPropertyAccessException if the view isn't bound yet.
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("medicalDocsTitle");
            throw null;
        }
        textView.setText(title);
    }
}
