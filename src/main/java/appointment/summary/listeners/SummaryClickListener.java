/*
 * Click listener that sends the fragment and the clicked view to AppointmentSummaryFragment by
 * kind: 0 calls onOtherAppointmentClick, and every other value calls onDialerClick.
 */
package appointment.summary.listeners;

import android.view.View;

import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;

public final class SummaryClickListener implements View.OnClickListener {
   public final AppointmentSummaryFragment fragment;
   public final int kind;

   public SummaryClickListener(AppointmentSummaryFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // kind is fixed at construction, so each instance always takes the same branch.
      switch(this.kind) {
      case 0:
         AppointmentSummaryFragment.onOtherAppointmentClick(this.fragment, view);
         break;
      default:
         AppointmentSummaryFragment.onDialerClick(this.fragment, view);
      }

   }
}
