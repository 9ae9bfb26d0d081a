/*
 * One View.OnClickListener type shared by many screens. The int kind picks which handler runs, and
 * each case casts target and argument to the types that handler needs, so the caller must pair
 * them correctly or the cast throws ClassCastException. Most cases wrap their work in
 * ClickTrace.enter and ClickTrace.exit, and on a throw they call exit before rethrowing, so each
 * enter is matched on both paths. Cases 4 and 15 hand the view to a static method and add no trace
 * here. Any kind outside 0 to 19 falls to the default case.
 */
package app.clicklisteners;

import android.Manifest;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.observers.FutureAppointmentFragment;
import app.appointment.observers.PermissionDialogListener;
import appointment.summary.AppointmentSummaryFragment2;
import app.appointments.approval.AppointmentApprovalFragment;
import app.appointments.tracking.ApprovalLogPaths;
import app.appointment.AppointmentViewModel;
import ui.brirera.BrireRaFragment;
import app.ui.base.BaseViewModel;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import items.BottomBubbleItem;
import items.BubbleItem;
import app.bubbles.adapters.BubbleAdapter;
import app.bubbles.adapters.DraggableBubbleAdapter;
import bubbles3.BubbleEvent;
import app.callback2.MultiTypeCallback;
import app.common2.Analytics;
import app.common2.PermissionRejection;
import app.menu.MenuState;
import app.dialog2.DermaWebViewFragment;
import app.dialog.MessageDialog;
import doctordetails.DoctorRequestDetailsFragment;
import app.errordialog.ErrorDialogAction;
import healthtips.ui.TipsAdapter;
import form.FormState;
import app.labs.ui2.FileResultItemView;
import app.labs.ui.LongTextLabResultView;
import app.labresults3.ProgressListener;
import app.garnotor.entity.DocumentEntity;
import app.medication.MedicationsInfoValidFragment;
import app.medication.content.MedicationInfo;
import app.lannerex.LanneRexAvailabilityFragment;
import app.timeline.adapter.TimelineAdapter;
import app.timeline4.TimelineFragment;
import tips.TipItem;
import okhttp.tracing.ClickTrace;
import ui.viewholder.ListBindingViewHolder;
import visitsummary2.VisitSummaryAdapter;
import visitsummary2.VisitSummaryFragment;
import visitsummary.VisitSummaryListChildEntity;
import app.visitsummary2.VisitSummaryViewModel;
import com.renletix.obnetec.api.model.visitsummary.VisitSummaryDrugModel;
import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.views.GalsalinAppointmentsActivity;
import com.renletix.obnetec.ui.zenteria.insurancecoverage.view.InsuranceCoverageLayout;
import com.renletix.obnetec.ui.imageviewer.view.PreviewImageActivity;
import com.renletix.obnetec.ui.inventory.view.CheckInventoryActivity;
import com.renletix.obnetec.ui.login.LoginActivity;
import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.ui.customview.view.LabsSdkFavoriteCustomView;

/**
 * Shared click listener; {@code kind} selects which handler runs on the captured target and argument.
 */
public final class DialogActionListener implements View.OnClickListener {
   /**
    * Values 0 to 19 select a case, and every other value runs the default branch.
    */
   public final int kind;
   /**
    * Untyped, because each case casts it to its own receiver type.
    */
   public final Object target;
   public final Object argument;

   @Override
   public final void onClick(View view) {
      switch(this.kind){
      case 0:
         // Kind 0 is created by AlvizoActivity.showFilePickerDialog with that screen as target and
         // its dialog as argument.
         AlvizoActivity alvizoActivity = (AlvizoActivity) this.target;
         AppCompatDialog dialog1 = (MessageDialog) this.argument;
         ClickTrace.enter(view);
         try {
            // AlvizoActivity.onActivityResult handles request code 103 as a file pick. The
            // dialog is dismissed only after this call returns, so a throw leaves it open.
            alvizoActivity.startActivityForResult(Analytics.createFilePickerIntent(alvizoActivity.navigator.config), 103);
            dialog1.dismiss();
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
      case 1:
         FutureAppointmentFragment futureAppointmentFragment = (FutureAppointmentFragment) this.target;
         AppCompatDialog dialog2 = (MessageDialog) this.argument;
         ClickTrace.enter(view);
         try {
            // Asks for both calendar permissions in one request. The result goes to
            // PermissionDialogListener with kind 2. The dialog closes once the request is issued,
            // not when the answer arrives.
            futureAppointmentFragment.permissionHelper.requestPermissions(new PermissionDialogListener(futureAppointmentFragment, 2),
                    Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
            dialog2.dismiss();
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
      case 2:
         AppointmentApprovalFragment approvalFragment = (AppointmentApprovalFragment) this.target;
         AppCompatDialog dialog3 = (MessageDialog) this.argument;
         ClickTrace.enter(view);
         try {
            AppointmentViewModel appointmentViewModel = approvalFragment.approvalViewModel;
            // The cancel event is logged before backEvent fires, so the analytics call happens
            // even if the back handling moves away from the screen.
            appointmentViewModel.sendAnalytics(ApprovalLogPaths.ApprovalLogEvent.APPOINTMENT_APPROVAL_SHOW_SAME_FIELD_POPUP_CANCEL);
            appointmentViewModel.backEvent.setValue(null);
            dialog3.dismiss();
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
      case 3:
         AppointmentSummaryFragment2 summaryFragment = (AppointmentSummaryFragment2) this.target;
         AppCompatDialog dialog4 = (MessageDialog) this.argument;
         ClickTrace.enter(view);
         try {
            // Same calendar request as case 1, but the result goes to MultiTypeCallback with kind
            // 27 on the summary fragment.
            summaryFragment.permissionHelper.requestPermissions(new MultiTypeCallback(summaryFragment, 27), Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
            dialog4.dismiss();
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
      case 4:
         // The whole click, including anything done with the dialog, is left to the activity's
         // static handler.
         GalsalinAppointmentsActivity.onDialogConfirmClicked((GalsalinAppointmentsActivity) this.target, (MessageDialog)this.argument, view);
         return;

      case 5:
         InsuranceCoverageLayout insuranceCoverageLayout = (InsuranceCoverageLayout) this.target;
         FormState form = (FormState)this.argument;
         ClickTrace.enter(view);
         try {
            MenuState menuState = insuranceCoverageLayout.viewModel;
            // When the layout has no view model yet, the click does nothing and no toast is
            // posted.
            if (menuState != null) {
               menuState.toastMessage.setValue(form.message);
            }
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
      case 6:
         BubbleAdapter bubbleAdapter = (BubbleAdapter)this.target;
        BottomBubbleItem bottomBubbleItem = (BottomBubbleItem)this.argument;
         ClickTrace.enter(view);
         try {
            // Passes the clicked bottom item to the adapter's listener unchanged.
            bubbleAdapter.adapterListener.onItemClicked(bottomBubbleItem);
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
      case 7:
        DraggableBubbleAdapter draggableBubbleAdapter =(DraggableBubbleAdapter) this.target;
         BubbleItem bubbleItem = (BubbleItem)this.argument;
         ClickTrace.enter(view);
         try {
            // The event type is read from isEditMode at click time, so the same item reports a
            // different event after edit mode toggles.
            if (draggableBubbleAdapter.isEditMode) {
               draggableBubbleAdapter.adapterListener.showDetails(BubbleEvent.EVENT_CLICK_EDIT_MODE, bubbleItem);
            } else {
               draggableBubbleAdapter.adapterListener.showDetails(BubbleEvent.EVENT_CLICK_NOT_EDIT_MODE, bubbleItem);
            }
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
      case 8:
         BrireRaFragment brireRaFragment = (BrireRaFragment) this.target;
         AppCompatDialog dialog5 = (MessageDialog) this.argument;
         ClickTrace.enter(view);
         try {
            // Posts a null error event to the test view model before the dialog closes.
            brireRaFragment.getTestViewModel().errorEvent.setValue(null);
            dialog5.dismiss();
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
      case 9:
         DermaWebViewFragment dermaWebViewFragment = (DermaWebViewFragment) this.target;
         AppCompatDialog dialog6 = (MessageDialog) this.argument;
         ClickTrace.enter(view);
         try {
            BaseViewModel memberViewModel = dermaWebViewFragment.getMemberViewModel();
            // Reports a camera permission rejection through the member view model. DISMISS_ONLY
            // means the error dialog only closes.
            memberViewModel.handleError(new PermissionRejectedException(PermissionRejection.CAMERA_PERMISSION_REJECTED), ErrorDialogAction.DISMISS_ONLY);
            dialog6.dismiss();
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
      case 10:
        PreviewImageActivity previewImageActivity = (PreviewImageActivity) this.target;
         AppCompatDialog dialog7 = (MessageDialog) this.argument;
         ClickTrace.enter(view);
         try {
            // The activity handles the denial first, and only then is this dialog dismissed.
            previewImageActivity.handlePermissionDenied();
            dialog7.dismiss();
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
      case 11:
         LoginActivity loginActivity = (LoginActivity) this.target;
         AppCompatDialog dialog8 = (MessageDialog) this.argument;
         ClickTrace.enter(view);
         try {
            // Clears the login view model's event by posting null, then closes the dialog.
            loginActivity.viewModel.clearEvent.setValue(null);
            dialog8.dismiss();
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
      case 12:
         LanneRexAvailabilityFragment redProgramFragment = (LanneRexAvailabilityFragment) this.target;
         AppCompatDialog dialog9 = (MessageDialog) this.argument;
         ClickTrace.enter(view);
         try {
            // Navigation starts before the dialog is dismissed, so a failure in navigateToActivity
            // leaves the dialog open.
            redProgramFragment.navigateToActivity();
            dialog9.dismiss();
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
      case 13:
         MedicationsInfoValidFragment medicationsInfoValidFragment = (MedicationsInfoValidFragment) this.target;
         MedicationInfo medicationInfo = (MedicationInfo) this.argument;
         ClickTrace.enter(view);
         try {
            // The tracking event is sent first. The code and name that go to
            // CheckInventoryActivity come from the MedicationInfo captured as argument.
            medicationsInfoValidFragment.presenter.trackEvent("2644:2645:3082:1611");
            String code = medicationInfo.code;
            String name = medicationInfo.name;
            // When requireActivity() is null, no activity starts, but the tracking event above has already been
            // sent.
            if (medicationsInfoValidFragment.requireActivity() != null) {
               medicationsInfoValidFragment.startActivity(CheckInventoryActivity.createIntent(medicationsInfoValidFragment.requireActivity(), medicationsInfoValidFragment.presenter.getPrescriptionId(), medicationsInfoValidFragment.presenter.getMemberIdNumber(), code, name, FeatureModule.DRUGS));
            }
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
      case 14:
        TimelineAdapter.TimelineItemClickListener timelineItemClickListener =(TimelineAdapter.TimelineItemClickListener) this.target;
        RecyclerView.ViewHolder tab = (ListBindingViewHolder)this.argument;
         ClickTrace.enter(view);
         try {
            // The position is read at click time, so it follows the item after list changes. An
            // unbound holder yields RecyclerView.NO_POSITION, which is passed on as is.
            int position = tab.getAdapterPosition();

            // The listener interface is cast down to TimelineFragment, so this case works only
            // when that fragment is the listener.
            TimelineFragment fragment = (TimelineFragment) timelineItemClickListener;
            fragment.onTimelineItemClicked(position);
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }

      case 15:
         DoctorRequestDetailsFragment doctorRequestDetailsFragment = (DoctorRequestDetailsFragment) this.target;
         // Untraced here. The fragment's static handler gets the clicked document and the view.
         DoctorRequestDetailsFragment.onDocumentClicked(doctorRequestDetailsFragment,(DocumentEntity)this.argument,view);
         return;

      case 16:
        VisitSummaryAdapter visitSummaryAdapter = (VisitSummaryAdapter) this.target;
         VisitSummaryListChildEntity visitSummaryListChildEntity = (VisitSummaryListChildEntity)this.argument;
         ClickTrace.enter(view);
         try {
            VisitSummaryAdapter.ActionCallbacks actionCallbacks = visitSummaryAdapter.callbacks;
            String id = visitSummaryListChildEntity.getId();
            // The adapter's callbacks must be the VisitSummaryFragment itself for this cast and
            // the view model access to work.
            VisitSummaryFragment visitSummaryFragment = (VisitSummaryFragment) actionCallbacks;
            VisitSummaryViewModel visitSummaryViewModel = visitSummaryFragment.viewModel;
            // Logs the event id, turned into a String, together with its label, before the drug
            // lookup, so the log is written even when the id matches no drug.
            BiLogger.logEventWithIds("1671:2678:2682:4225:1611", String.valueOf(visitSummaryViewModel.eventId), visitSummaryViewModel.eventLabel);
            VisitSummaryDrugModel drugModel = visitSummaryViewModel.findDrug(id);
            // Publishes whatever findDrug returned for the child's id to observers of
            // drugSelectedEvent.
            visitSummaryViewModel.drugSelectedEvent.setValue(drugModel);
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
       case 17:
         TipsAdapter tipsAdapter = (TipsAdapter)this.target;
         TipItem tipItem = (TipItem)this.argument;
         ClickTrace.enter(view);
         try {
            tipsAdapter.listener.onTipClick(tipItem);
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
      case 18:
        LongTextLabResultView longTextLabResultView = (LongTextLabResultView) this.target;
         LabsSdkLabResultUIData labsSdkLabResultUIData = (LabsSdkLabResultUIData)this.argument;
         ClickTrace.enter(view);
         try {
            // The view forwards the captured result data to its own listener.
            longTextLabResultView.notifyListener(labsSdkLabResultUIData);
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }

      case 19:
         LabsSdkFavoriteCustomView labsSdkFavoriteCustomView = (LabsSdkFavoriteCustomView) this.target;
         ProgressListener progressListener = (ProgressListener)this.argument;
         ClickTrace.enter(view);
         try {
            // The static handler receives both the favorite view and the captured
            // ProgressListener.
            LabsSdkFavoriteCustomView.onFavoriteClicked(labsSdkFavoriteCustomView, progressListener);
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
      default:
         // Every kind without its own case lands here, so target must be a FileResultItemView and
         // argument a LabsSdkLabResultUIData.
         FileResultItemView fileResultItemView = (FileResultItemView) this.target;
         LabsSdkLabResultUIData labsSdkLabResultUIData2 = (LabsSdkLabResultUIData)this.argument;
         ClickTrace.enter(view);
         try {
            fileResultItemView.listener.onDownload(labsSdkLabResultUIData2);
            ClickTrace.exit();
            return;
         } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
         }
      }
   }

   /**
    * Parameter order is target, argument, kind, while the fields are declared kind first. Callers
    * such as AlvizoActivity pass the screen, then the dialog, then the kind.
    */
   public DialogActionListener(Object target, Object argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }
}
