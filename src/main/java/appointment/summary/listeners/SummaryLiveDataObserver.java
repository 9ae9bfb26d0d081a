/*
 * Observer that casts each emitted value to the type its kind expects and forwards it with the
 * fragment. Kind 0 takes an ApprovalErrorType, 1 AddFilesData, 2 the loaded
 * AppointmentSummaryEntity, 3 Messages for the error dialog, and 4 or any other kind a
 * MemberUploadedFilesEntity.
 */
package appointment.summary.listeners;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.api.bubblespersonal.model.Messages;
import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;

import appointment.ApprovalErrorType;

import app.addfiles.model.AddFilesData;

import app.appointment2.AppointmentSummaryEntity;

import model.memberfile.MemberUploadedFilesEntity;

public final class SummaryLiveDataObserver implements Observer {
   public final AppointmentSummaryFragment fragment;
   public final int kind;

   public SummaryLiveDataObserver(AppointmentSummaryFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      // Casts are checked only when a value arrives, so attaching an instance to a LiveData of
      // another type throws ClassCastException on the first value. kind 4 and the default branch
      // make the same call.
      switch(this.kind) {
      case 0:
         AppointmentSummaryFragment.onPopupRequested(this.fragment, (ApprovalErrorType)value);
         break;
      case 1:
         AppointmentSummaryFragment.onOfficeFilesRequested(this.fragment, (AddFilesData)value);
         break;
      case 2:
         AppointmentSummaryFragment.onSummaryLoaded(this.fragment, (AppointmentSummaryEntity)value);
         break;
      case 3:
         AppointmentSummaryFragment.onErrorBelvoLorDialogRequested(this.fragment, (Messages)value);
         break;
      case 4:
         AppointmentSummaryFragment.onAddDocsSectionRequested(this.fragment, (MemberUploadedFilesEntity)value);
         break;
      default:
         AppointmentSummaryFragment.onAddDocsSectionRequested(this.fragment, (MemberUploadedFilesEntity)value);
      }

   }
}
