package appointment.summary.listeners;

import android.view.View;

import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;

import app.dialog.MessageDialog;

/**
 * kind 0 goes to onDialogButtonClick (the disclosure dialog's permission button), and any other
 * value to onRegisterSwitchSecondClick. Both get the dialog captured at construction.
 */
public final class SummaryItemClickListener implements View.OnClickListener {
   public final AppointmentSummaryFragment fragment;
   public final int kind;
   public final MessageDialog messageDialog;

   public SummaryItemClickListener(AppointmentSummaryFragment fragment, MessageDialog messageDialog, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.messageDialog = messageDialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         AppointmentSummaryFragment.onDialogButtonClick(this.fragment, this.messageDialog, view);
         break;
      default:
         AppointmentSummaryFragment.onRegisterSwitchSecondClick(this.fragment, this.messageDialog, view);
      }

   }
}
