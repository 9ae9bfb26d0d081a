/*
 * Reacts to activity state by kind. Kind 0 takes a title string, installs the toolbar as the
 * action bar and shows an alert dialog with one primary button. Any other kind passes an ErrorType
 * to the appointment repository's error dialog, together with the activity and its view model.
 */
package app.pelritix.observers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import app.doctorrequest.handlers.ViewClickListener;
import app.errordialog.ErrorType;
import com.renletix.obnetec.R;
import ui.components.ButtonConfig;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;

public final class PelriTixStateObserver implements Observer {
    public final PelriTixActivity activity;
    public final int kind;

    public PelriTixStateObserver(PelriTixActivity pelriTixActivity, int kind) {
        this.kind = kind;
        this.activity = pelriTixActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AppCompatActivity appCompatActivity = this.activity;
                String title = (String) obj;
                int defaultValue = PelriTixActivity.DEFAULT_VALUE;
                // The toolbar is set as the support action bar on every emission, before the
                // dialog is shown.
                appCompatActivity.setSupportActionBar((Toolbar) appCompatActivity.findViewById(R.id.toolbar));
                // A click on the primary button goes to a ViewClickListener bound to this
                // activity.
                ButtonConfig ofPrimary = ButtonConfig.ofPrimary(new ViewClickListener(appCompatActivity, 26));
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(appCompatActivity, title);
                alertDialogBuilder.buttonConfig = ofPrimary;
                alertDialogBuilder.show();
                return;
            default:
                PelriTixActivity pelriTixActivity = this.activity;
                ErrorType errorType = (ErrorType) obj;
                pelriTixActivity.appointmentRepository.showErrorDialog(errorType, pelriTixActivity, pelriTixActivity.pelriTixViewModel);
                return;
        }
    }
}
