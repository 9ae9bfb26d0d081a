/*
 * Dialog dismiss listener bound to one AppointmentSummaryFragment; it forwards the dismissed
 * dialog to a static fragment method chosen by kind, which is fixed at construction.
 */
package appointment.summary.listeners;

import android.content.DialogInterface;

import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;

/**
 * kind selects the handler. 0 goes to onSetVaccinePopUpDismiss, and any other value goes to
 * onRegisterBelvoLorDismiss.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
   public final AppointmentSummaryFragment fragment;
   public final int kind;

   public DismissListener(AppointmentSummaryFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      // Any kind other than 0, negative values included, takes the default branch.
      switch(this.kind) {
      case 0:
         AppointmentSummaryFragment.onSetVaccinePopUpDismiss(this.fragment, dialog);
         break;
      default:
         AppointmentSummaryFragment.onRegisterBelvoLorDismiss(this.fragment, dialog);
      }

   }
}
