/*
 * LiveData observer that casts each new value and hands it, with the fragment, to a static
 * AppointmentSummaryFragment handler chosen by kind. Kinds 0 and 1 expect Boolean, kind 3 expects
 * Long, and kinds 2, 4 and every other value expect Void.
 */
package appointment.summary.listeners;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;

public final class SummaryFlagObserver implements Observer {
   public final AppointmentSummaryFragment fragment;
   public final int kind;

   public SummaryFlagObserver(AppointmentSummaryFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      // A cast to Void only succeeds for null, so sources for those kinds must post null; any
      // wrongly typed value throws ClassCastException. kind 4 and the default branch call the same
      // handler.
      switch(this.kind) {
      case 0:
         AppointmentSummaryFragment.onChangeVaccinePopUpRequested(this.fragment, (Boolean)value);
         break;
      case 1:
         AppointmentSummaryFragment.onLoaderRequested(this.fragment, (Boolean)value);
         break;
      case 2:
         AppointmentSummaryFragment.onFilterScreenRequested(this.fragment, (Void)value);
         break;
      case 3:
         AppointmentSummaryFragment.onCalendarEventResult(this.fragment, (Long)value);
         break;
      case 4:
         AppointmentSummaryFragment.onStartAddFilesRequested(this.fragment, (Void)value);
         break;
      default:
         AppointmentSummaryFragment.onStartAddFilesRequested(this.fragment, (Void)value);
      }

   }
}
