/*
 * Reacts to four kinds of AppointmentApprovalFragment LiveData updates: a DialogModel shown as a
 * message dialog, a fixed information dialog, a list of visit instructions, and a back-press
 * request. Kind 0 and the default branch fall back to a technical error with EXIT_ACTIVITY when
 * getActivity is null. The message dialog is wired to PopupShowListener kind 1, which logs the
 * same-field popup event when the dialog appears.
 */
package app.appointments.approval;

import android.app.Dialog;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

import app.ui.base.BaseViewModel;

import com.renletix.obnetec.R;
import handlers.StaticHandlers;

import app.clicklisteners.DialogClickListener;
import app.clicklisteners.DialogActionListener;

import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import app.dialog.DialogModel;
import com.renletix.obnetec.api.model.appointments.additional.VisitInstructions;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import app.errordialog.ErrorDialogAction;

import app.lanrirex.ScreenShowListener;

import app.dialog.MessageDialog;
import app.dialog.MessageDialogFactory;

import java.util.List;
import java.util.Objects;

public final class ViewStateObserver implements Observer {
    /**
     * 0 shows a message dialog, 1 a fixed dialog, 2 stores visit instructions, and any other value
     * acts as a back press.
     */
    public final int f$kind;
    public final AppointmentApprovalFragment f$owner;

    @Override
    public final void onChanged(Object thing) {
        ErrorDialogAction errorDialogAction = ErrorDialogAction.EXIT_ACTIVITY;
        switch (this.f$kind) {
            case 0:
                AppointmentApprovalFragment this$0 = this.f$owner;
                DialogModel it = (DialogModel) thing;
                if (this$0.getActivity() != null) {
                    // A missing title or message becomes an empty string instead of reaching the
                    // factory as null.
                    String title = it.title;
                    if (title == null) {
                        title = "";
                    }
                    String message = it.message;
                    if (message == null) {
                        message = "";
                    }
                    // The second button is optional and gives empty secondary text when absent.
                    // The first button is required, since its text is read without a null check.
                    DialogModel.Button option = it.secondButton;
                    String secondaryText = option != null ? option.text : "";
                    MessageDialog createMessageDialog = new MessageDialogFactory().createMessageDialog(this$0.getActivity(), title, message, it.iconRes, secondaryText, it.firstButton.text);
                    createMessageDialog.secondaryClickListener = new DialogClickListener(this$0, createMessageDialog, 5);
                    createMessageDialog.neutralClickListener = new DialogActionListener(this$0, createMessageDialog, 2);
                    createMessageDialog.setOnShowListener(new PopupShowListener(this$0, 1));
                    createMessageDialog.show();
                    return;
                }
                this$0.approvalViewModel.showTechnicalError("activity = null", errorDialogAction);
                return;
            case 1:
                AppointmentApprovalFragment this$02 = this.f$owner;
                // The event's value is ignored, and each update shows the same fixed dialog.
                Void it2 = (Void) thing;
                Objects.requireNonNull(this$02);
                DialogButton.Builder builder = new DialogButton.Builder(R.string.screen_event_dialog_button);
                // The single button uses a shared default click handler. The show listener is the
                // shared ScreenShowListener.SECOND_INSTANCE rather than one built per dialog.
                builder.listener = StaticHandlers.DEFAULT_CLICK;
                DialogButton buttonData = new DialogButton(builder);
                CustomDialog.Builder builder2 = new CustomDialog.Builder(this$02.getActivity());
                builder2.iconResId = R.drawable.ic_appointment_2;
                builder2.setTitle(R.string.view_state_text_4);
                builder2.setMessage(R.string.view_state_text_3);
                builder2.negativeButton = buttonData;
                Dialog dialog2 = new CustomDialog(builder2);
                dialog2.setOnShowListener(ScreenShowListener.SECOND_INSTANCE);
                dialog2.show();
                return;
            case 2:
                AppointmentApprovalFragment this$03 = this.f$owner;
                List<VisitInstructions> it3 = (List) thing;
                // The same list is stored on the view model and
                // handed to the navigator.
                this$03.visitInstructionsView.setVisibility(View.VISIBLE);
                this$03.viewModel.visitInstructionsList = it3;
                this$03.approvalViewModel.navigator.setInstructions(it3);
                return;
            default:
                AppointmentApprovalFragment this$04 = this.f$owner;
                Void it4 = (Void) thing;
                // With an activity the update acts as a back press. Without one, the approval view
                // model reports a TechnicalException with EXIT_ACTIVITY.
                ComponentActivity activity2 = this$04.getActivity();
                if (activity2 != null) {
                    activity2.onBackPressed();
                    return;
                }
                BaseViewModel baseViewModel = this$04.approvalViewModel;
                Objects.requireNonNull(baseViewModel);
                baseViewModel.handleError(new TechnicalException("activity = null"), errorDialogAction);
                return;
        }
    }

    public ViewStateObserver(AppointmentApprovalFragment appointmentApprovalFragment, int i) {
        this.f$kind = i;
        this.f$owner = appointmentApprovalFragment;
    }
}
