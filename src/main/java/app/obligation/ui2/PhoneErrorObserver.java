/*
 * Maps the phone field's validation state to its error display. A null state or ordinal 0 sets the
 * field background and hides the error text. Ordinals 2 and 1 call showPhoneError and set their
 * own message. Each message gets a content description made of the phone field label, a space and
 * that message, so a screen reader names the field with the error. Any other ordinal changes
 * nothing.
 */
package app.obligation.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.obligation.adddetails.ObligationAddDetailsViewModel;
import com.renletix.obnetec.R;

public final class PhoneErrorObserver implements Observer {

    public final ObligationRequestFragment fragment;

    public PhoneErrorObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ObligationAddDetailsViewModel.ValidationState state = (ObligationAddDetailsViewModel.ValidationState) obj;
        // Null becomes -1, so it takes the same branch as ordinal 0 instead of throwing.
        int ordinal = state != null ? state.ordinal() : -1;
        if (ordinal == -1 || ordinal == 0) {
            // Both views must be bound in every branch; a missing one throws
            // UninitializedPropertyAccessException, possibly after the background was already set.
            View view = this.fragment.phoneEditText;
            if (view != null) {
                view.setBackgroundResource(R.drawable.ic_phone_error_background);
                View view2 = this.fragment.phoneErrorTextView;
                if (view2 != null) {
                    // The hidden error text takes no layout space.
                    view2.setVisibility(View.GONE);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneErrorTextView");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneEditText");
                throw null;
            }
        } else if (ordinal == 2) {
            ObligationRequestFragment requestFragment = this.fragment;
            requestFragment.showPhoneError();
            // showPhoneError runs before the text is set. The error view is then read twice, and
            // each read is checked separately.
            TextView textView = requestFragment.phoneErrorTextView;
            if (textView != null) {
                // For example, ordinal 2 sets the invalid prefix text as the visible text and
                // builds the description as field label, space, invalid prefix text.
                textView.setText(requestFragment.getString(R.string.add_obligation_aria_error_invalid_phone_prefix));
                View view3 = requestFragment.phoneErrorTextView;
                if (view3 != null) {
                    view3.setContentDescription(requestFragment.getString(R.string.add_obligation_aria_phone_field) + " " + requestFragment.getString(R.string.add_obligation_aria_error_invalid_phone_prefix));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneErrorTextView");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneErrorTextView");
                throw null;
            }
        } else if (ordinal == 1) {
            ObligationRequestFragment requestFragment2 = this.fragment;
            requestFragment2.showPhoneError();
            TextView textView2 = requestFragment2.phoneErrorTextView;
            if (textView2 != null) {
                // Ordinal 1 follows the same pattern using the missing phone text.
                textView2.setText(requestFragment2.getString(R.string.add_obligation_aria_error_missing_phone));
                View view4 = requestFragment2.phoneErrorTextView;
                if (view4 != null) {
                    view4.setContentDescription(requestFragment2.getString(R.string.add_obligation_aria_phone_field) + " " + requestFragment2.getString(R.string.add_obligation_aria_error_missing_phone));
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneErrorTextView");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("phoneErrorTextView");
            throw null;
        }
    }
}
