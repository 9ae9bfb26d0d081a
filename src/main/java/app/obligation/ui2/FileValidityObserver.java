/*
 * Shows whether the file section is valid. For a valid state, the error text is hidden and the
 * file list button gets its normal background. For an invalid state, the error text is shown and
 * the button gets the error background.
 */
package app.obligation.ui2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;

public final class FileValidityObserver implements Observer {

    public final ObligationRequestFragment fragment;

    public FileValidityObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value throws here, so the source must only emit true or false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "isValid");
        if (bool.booleanValue()) {
            // Both branches need the error text view and the button to be bound; either one
            // missing throws UninitializedPropertyAccessException. If only the button is missing,
            // the error text has already changed visibility when the exception is thrown.
            View view = this.fragment.fileListErrorTextView;
            if (view != null) {
                // Valid: the error text is hidden and the button gets the normal
                // background.
                view.setVisibility(View.GONE);
                View view2 = this.fragment.fileListButton;
                if (view2 != null) {
                    view2.setBackgroundResource(R.drawable.ic_obligation_state_no_appointment_button_2);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileListButton");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileListErrorTextView");
                throw null;
            }
        } else {
            View view3 = this.fragment.fileListErrorTextView;
            if (view3 != null) {
                // Invalid: the error text is shown and the button gets the
                // error background.
                view3.setVisibility(View.VISIBLE);
                View view4 = this.fragment.fileListButton;
                if (view4 != null) {
                    view4.setBackgroundResource(R.drawable.background_layout_edittext_error);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileListButton");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileListErrorTextView");
                throw null;
            }
        }
    }
}
