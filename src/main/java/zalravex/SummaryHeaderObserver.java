/*
 * Fills the summary header from observed values. actionId 0 takes a doctor entity, paints the
 * doctor card with the header color and sets the name, the specialty and, when present, the icon.
 * Any other actionId takes a Boolean and shows or hides the root and edit layouts together.
 */
package zalravex;

import android.view.View;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;

import androidx.core.content.ContextCompat;
import doctor.DoctorEntity;

public final class SummaryHeaderObserver implements Observer {
    public final int actionId;
    public final RequestFromDoctorSummaryFragment fragment;

    public SummaryHeaderObserver(RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = requestFromDoctorSummaryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.actionId) {
            case 0: {
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
                // A null entity throws NullPointerException at the first field access.
                DoctorEntity doctorEntity = (DoctorEntity) obj;
                // getContext() is read when the value arrives, so the fragment must be attached
                // for the color lookup.
                requestFromDoctorSummaryFragment.doctorCardView.setBackgroundColor(ContextCompat.getColor(requestFromDoctorSummaryFragment.getContext(), R.color.summary_header_color));
                requestFromDoctorSummaryFragment.doctorNameText.setText(doctorEntity.title);
                requestFromDoctorSummaryFragment.doctorSpecialtyText.setText(doctorEntity.subtitle);
                int imageResId = doctorEntity.iconRes;
                // -1 marks an entity with no icon; the image view then keeps whatever it showed
                // before.
                if (imageResId != -1) {
                    requestFromDoctorSummaryFragment.doctorIconImageView.setImageResource(imageResId);
                    return;
                }
                return;
            }
            default: {
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
                // Unboxing requires a non-null Boolean; true makes both layouts VISIBLE, false
                // makes them GONE.
                boolean booleanValue = (Boolean) obj;
                // In read-only mode visibility is never changed, so the layouts stay as they were.
                if (!requestFromDoctorSummaryFragment.parentViewModel.readState) {
                    // Both layouts always get the same visibility.
                    requestFromDoctorSummaryFragment.rootLayout.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                    requestFromDoctorSummaryFragment.editLayout.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            }
        }
    }
}
