/*
 * Click listener that forwards the clicked view, with its fragment, to one of three static
 * AppointmentSummaryFragment handlers chosen by kind.
 */
package appointment.summary.listeners;

import android.view.View;

import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;

public final class SummaryActionClickListener implements View.OnClickListener {
   public final AppointmentSummaryFragment fragment;
   public final int kind;

   public SummaryActionClickListener(AppointmentSummaryFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // kind 0 calls onSetFilesClick, 1 calls onDoneClick, and every other value calls
      // onNavigateClick.
      switch(this.kind) {
      case 0:
         AppointmentSummaryFragment.onSetFilesClick(this.fragment, view);
         break;
      case 1:
         AppointmentSummaryFragment.onDoneClick(this.fragment, view);
         break;
      default:
         AppointmentSummaryFragment.onNavigateClick(this.fragment, view);
      }

   }
}
