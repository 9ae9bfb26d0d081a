/*
 * RecyclerView view holder that finds the ObligationRequestCompoundView with id
 * cmpSelectedTreatmentItem once, at construction, and keeps it in textField for binding.
 */
package app.obligation.referral;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.obligations.compoundview.ObligationRequestCompoundView;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedTreatmentViewHolder extends RecyclerView.ViewHolder {
    public final ObligationRequestCompoundView textField;

    public SelectedTreatmentViewHolder(final View view) {
        super(view);
        final View viewById = view.findViewById(R.id.cmpSelectedTreatmentItem);
        // Throws at once if the layout has no view with that id, rather than storing null.
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById(R.id.cmpSelectedTreatmentItem)");
        // Throws ClassCastException if the view with that id is not an
        // ObligationRequestCompoundView.
        this.textField = (ObligationRequestCompoundView) viewById;
    }
}
