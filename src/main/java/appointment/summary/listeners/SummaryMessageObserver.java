/*
 * Observer that routes each value to a static AppointmentSummaryFragment handler chosen by kind,
 * casting it first. Kind 2 expects Boolean, kind 3 expects Messages, and every other kind expects
 * Void.
 */
package appointment.summary.listeners;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.api.bubblespersonal.model.Messages;
import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;

public final class SummaryMessageObserver implements Observer {
   public final AppointmentSummaryFragment fragment;
   public final int kind;

   public SummaryMessageObserver(AppointmentSummaryFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      // Kinds 4 and 5 both call onHideAddDocsRequested, and kind 0 and any unlisted kind both call
      // onJuvenileDisclaimerRequested. Void casts succeed only for null, and a wrongly typed value
      // throws ClassCastException.
      switch(this.kind) {
      case 0:
         AppointmentSummaryFragment.onJuvenileDisclaimerRequested(this.fragment, (Void)value);
         break;
      case 1:
         AppointmentSummaryFragment.onCrmFilesSelectionRequested(this.fragment, (Void)value);
         break;
      case 2:
         AppointmentSummaryFragment.onSetVaccinePopUpRequested(this.fragment, (Boolean)value);
         break;
      case 3:
         AppointmentSummaryFragment.onRegisterSwitchRequested(this.fragment, (Messages)value);
         break;
      case 4:
         AppointmentSummaryFragment.onHideAddDocsRequested(this.fragment, (Void)value);
         break;
      case 5:
         AppointmentSummaryFragment.onHideAddDocsRequested(this.fragment, (Void)value);
         break;
      default:
         AppointmentSummaryFragment.onJuvenileDisclaimerRequested(this.fragment, (Void)value);
      }

   }
}
