/*
 * Copies each emitted string into the fragment's medical document subtitle view. A null string
 * leaves the view empty.
 */
package app.obligation.ui2;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class MedicalDocSubTitleObserver implements Observer {

    public final ObligationRequestFragment fragment;

    public MedicalDocSubTitleObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String subtitle = (String) obj;
        TextView textView = this.fragment.medicalDocSubTitle;
        // Throws UninitializedPropertyAccessException if the view isn't bound yet.
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("medicalDocSubTitle");
            throw null;
        }
        textView.setText(subtitle);
    }
}
