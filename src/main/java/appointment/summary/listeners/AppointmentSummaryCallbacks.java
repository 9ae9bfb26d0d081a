/*
 * One object that serves as both the visit-instructions expand listener and the permission-result
 * callback for an AppointmentSummaryFragment. Each callback forwards its arguments unchanged, with
 * the held fragment, to a static method on that fragment class.
 */
package appointment.summary.listeners;

import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;

import ui.visitinstructions.VisitInstructionsText;

import app.common2.PermissionsManager;

import java.util.List;

public final class AppointmentSummaryCallbacks implements VisitInstructionsText.ExpandListener, PermissionsManager.PermissionsResultCallback {
   public final AppointmentSummaryFragment fragment;

   public AppointmentSummaryCallbacks(AppointmentSummaryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onExpandedChanged(boolean expanded) {
      AppointmentSummaryFragment.onInstructionsShown(this.fragment, expanded);
   }

   @Override
   public final void onResult(boolean granted, List permissions) {
      // granted and the raw permissions list are passed through untouched.
      AppointmentSummaryFragment.onCalendarPermissionsResult(this.fragment, granted, permissions);
   }
}
