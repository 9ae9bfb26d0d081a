/*
 * Click listener that sends the fragment and the clicked view to AppointmentSummaryFragment by
 * kind: 0 calls onAddDocsClick, and every other value calls onCalendarButtonClick.
 */
package appointment.summary.listeners;

import android.view.View;

import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;

public final class SummaryAltClickListener implements View.OnClickListener {
   public final AppointmentSummaryFragment fragment;
   public final int kind;

   public SummaryAltClickListener(AppointmentSummaryFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // kind is fixed at construction, so each instance always takes the same branch.
      switch(this.kind) {
      case 0:
         AppointmentSummaryFragment.onAddDocsClick(this.fragment, view);
         break;
      default:
         AppointmentSummaryFragment.onCalendarButtonClick(this.fragment, view);
      }

   }
}
