/*
 * Handles a click on a confirmation dialog's button. When the checkbox is ticked, the view model
 * processes its stored visit-instructions result and the dialog closes; otherwise a message view
 * is revealed and the dialog stays open.
 */
package app.appointments3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.dialog.MessageDialog;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import okhttp.tracing.ClickTrace;

import java.util.Objects;

public final class ConfirmCheckClickListener implements View.OnClickListener {
    public final ObnetecAppointmentActivityMvvm activity;
    public final CheckBox checkBox;
    public final MessageDialog dialog;
    public final TextView messageView;

    public ConfirmCheckClickListener(ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm, CheckBox checkBox, MessageDialog messageDialog, TextView textView) {
        this.activity = obnetecAppointmentActivityMvvm;
        this.checkBox = checkBox;
        this.dialog = messageDialog;
        this.messageView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm = this.activity;
        CompoundButton checkBox = this.checkBox;
        androidx.appcompat.app.AppCompatDialog alertDialog = this.dialog;
        View textView = this.messageView;
        int i = ObnetecAppointmentActivityMvvm.DEFAULT_VALUE;
        // ClickTrace.begin is paired with end on both the normal and the exception path, and the
        // catch rethrows, so errors still reach the caller.
        ClickTrace.begin(view);
        try {
            Objects.requireNonNull(obnetecAppointmentActivityMvvm);
            if (checkBox.isChecked()) {
                AppointmentSetupViewModel appointmentSetupViewModel = obnetecAppointmentActivityMvvm.viewModel;
                // handleVisitTypes runs before dismiss, so the result is passed on while the
                // dialog is still open.
                appointmentSetupViewModel.handleVisitTypes(appointmentSetupViewModel.visitInstructionsResult);
                alertDialog.dismiss();
            } else {
                // When the box is unticked, revealing the view is the only effect; each later
                // click repeats the check.
                textView.setVisibility(View.VISIBLE);
            }
            ClickTrace.end();
        } catch (Throwable th) {
            ClickTrace.end();
            throw th;
        }
    }
}
