/*
 * Shows or hides the fragment's visit-instructions views for each emitted ContentType. The
 * constant's ordinal picks one of three layouts. The first hides both the instructions view and
 * the link layout. The second shows only the link layout and re-sets its text underlined. The
 * third shows only the instructions view. Every view field it touches must already be set; a null
 * one raises Kotlin's uninitialized-property exception instead of being skipped.
 */
package app.appointments.future;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui3.AppointmentViewModel;

import com.renletix.obnetec.R;
import java.util.Objects;

public final class VisitInstructionsObserver implements Observer<AppointmentViewModel.ContentType>
{
    public final SubsidiaryFutureAppointmentsFragment fragment;

    public VisitInstructionsObserver(SubsidiaryFutureAppointmentsFragment subsidiaryFutureAppointmentsFragment) {
        this.fragment = subsidiaryFutureAppointmentsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(AppointmentViewModel.ContentType contentType) {
        AppointmentViewModel.ContentType contentType2 = contentType;
        final SubsidiaryFutureAppointmentsFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentType2, "it");
        SubsidiaryFutureAppointmentsFragment.Companion companion = SubsidiaryFutureAppointmentsFragment.Companion;
        Objects.requireNonNull(fragment);
        // Branching is on the ordinal, so each layout follows the declaration order of
        // ContentType's constants, and reordering that enum changes which layout each value gets.
        int ordinal = contentType2.ordinal();
        if (ordinal == 0) {
            View view = fragment.visitInstructionsView;
            if (view == null) {
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("visitInstructionsView");
                throw null;
            }
            view.setVisibility(View.GONE);
            View view2 = fragment.visitInstructionsLinkLayout;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("visitInstructionsLinkLayout");
                throw null;
            }
        } else if (ordinal == 1) {
            View view3 = fragment.visitInstructionsView;
            if (view3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("visitInstructionsView");
                throw null;
            }
            view3.setVisibility(View.GONE);
            View view4 = fragment.visitInstructionsLinkLayout;
            if (view4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("visitInstructionsLinkLayout");
                throw null;
            }
            view4.setVisibility(View.VISIBLE);
            TextView textView = fragment.visitInstructionsLinkView;
            if (textView == null) {
                // Errors for this field carry the name tvVisitInstructionsLink, not the field's
                // own name.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvVisitInstructionsLink");
                throw null;
            }
            // toString() drops any spans already on the text, so a repeat emission builds one
            // fresh underline over the plain text instead of stacking spans.
            String charSequence = textView.getText().toString();
            final SpannableString spannableString = new SpannableString(charSequence);
            // The underline covers the whole text, from 0 to its length; for a 12-character label
            // that is indices 0 through 11. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing
            // onto text inserted at either end.
            spannableString.setSpan(new UnderlineSpan(), 0, charSequence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView visitInstructionsLinkView = fragment.visitInstructionsLinkView;
            if (visitInstructionsLinkView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvVisitInstructionsLink");
                throw null;
            }
            visitInstructionsLinkView.setText(spannableString);
            TextView textView3 = fragment.visitInstructionsLinkView;
            if (textView3 != null) {
                // The content description is the description string followed directly by the
                // underlined text, with no separator; a description "A" and text "B" give "AB".
                textView3.setContentDescription(fragment.getString(R.string.search_doctor_screen_link_description) + spannableString);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvVisitInstructionsLink");
            throw null;
        } else if (ordinal != 2) {
            return;
        } else {
            // Ordinal 2 is the reverse of ordinal 1: the instructions view becomes visible and the
            // link layout is hidden.
            View view5 = fragment.visitInstructionsView;
            if (view5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("visitInstructionsView");
                throw null;
            }
            view5.setVisibility(View.VISIBLE);
            View view6 = fragment.visitInstructionsLinkLayout;
            if (view6 != null) {
                view6.setVisibility(View.GONE);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("visitInstructionsLinkLayout");
                throw null;
            }
        }
    }
}
