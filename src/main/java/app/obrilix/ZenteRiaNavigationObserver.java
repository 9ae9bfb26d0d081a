/*
 * Observer that handles the registration flow's exit and navigation events, with kind choosing one
 * branch. The branches finish the activity, log an error and then finish, open the
 * personal-details update screen, show one of two dialogs, or add the can't-register screen. Each
 * branch casts the emitted value to the type its stream carries: Void, Throwable or Boolean. The
 * dialogs hand control on through other listeners. The general message dialog reports its close
 * through ZenteRiaDialogCallback to the view model. The custom dialog's buttons either route
 * through CallbackRouter or finish the activity via ZenteRiaDialogListener.
 */
package app.obrilix;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.callback2.CallbackRouter;
import app.norvifen.ZenteRiaViewModel;
import app.draritix.ZenteRiaFragment;
import app.common.AlertDialogHelper;
import app.dialog.GeneralMessageDialogFragment;
import com.renletix.obnetec.R;
import timber.log.Timber;
import com.renletix.obnetec.ui.zenteria.view.ZenteRiaActivity;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity;
import java.util.Objects;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ZenteRiaNavigationObserver implements Observer {
    public final int kind;
    public final ZenteRiaActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                Void voidR = (Void) obj;
                int i = ZenteRiaActivity.DEFAULT_EXTRA_INT;
                activity.finish();
                return;
            case 1:
                Activity activity2 = this.activity;
                Throwable th = (Throwable) obj;
                int i2 = ZenteRiaActivity.DEFAULT_EXTRA_INT;
                Objects.requireNonNull(activity2);
                // The throwable is logged at error level under the activity's tag before
                // finishing, so the cause is kept after the screen closes.
                Timber.tag("ZenteRiaActivity").log(Log.ERROR, th);
                activity2.finish();
                return;
            case 2:
                ZenteRiaActivity zenteRiaActivity = this.activity;
                Void voidR2 = (Void) obj;
                ZenteRiaViewModel zenteRiaViewModel = zenteRiaActivity.registrationViewModel;
                // Request code 1 identifies this result when the update screen returns to the
                // activity; the member id code and the id are taken from the view model.
                zenteRiaActivity.startActivityForResult(UpdatePersonalDetailsActivity.createIntent(zenteRiaActivity, zenteRiaViewModel.memberIdCode, zenteRiaViewModel.memberId), 1);
                return;
            case 3:
                ZenteRiaActivity zenteRiaActivity2 = this.activity;
                Void voidR3 = (Void) obj;
                int i3 = ZenteRiaActivity.DEFAULT_EXTRA_INT;
                GeneralMessageDialogFragment a4 = GeneralMessageDialogFragment.newInstance(zenteRiaActivity2.getString(R.string.zente_ria_navigation_text_2), zenteRiaActivity2.getString(R.string.zente_ria_navigation_text), zenteRiaActivity2.getString(R.string.screen_event_dialog_button), R.drawable.ic_appointment_files_value_of);
                // The listener is set before the dialog is shown, so pressing its button or
                // closing it posts dialogClosedEvent on the view model.
                a4.listener = new ZenteRiaDialogCallback(zenteRiaActivity2);
                a4.showDialog(zenteRiaActivity2.getSupportFragmentManager(), "GeneralMessageDialogFragment");
                return;
            case 4:
                ZenteRiaActivity zenteRiaActivity3 = this.activity;
                Boolean bool = (Boolean) obj;
                int i4 = ZenteRiaActivity.DEFAULT_EXTRA_INT;
                Objects.requireNonNull(zenteRiaActivity3);
                // Only true shows the dialog; false and null do nothing.
                if (bool != null && bool.booleanValue()) {
                    DialogButton.Builder listener = new DialogButton.Builder(R.string.zente_ria_navigation_dialog_button);
                    // The update choice is handled by action 26 of the shared router rather than
                    // by this class.
                    listener.listener = new CallbackRouter(zenteRiaActivity3, 26);
                    DialogButton updateButton = new DialogButton(listener);
                    DialogButton.Builder listener2 = new DialogButton.Builder(R.string.collapsed);
                    listener2.listener = new ZenteRiaDialogListener(zenteRiaActivity3, 1);
                    DialogButton cancelButton = new DialogButton(listener2);
                    CustomDialog.Builder builder = new CustomDialog.Builder(zenteRiaActivity3);
                    builder.iconResId = R.drawable.ic_appointment_2;
                    builder.setTitle(R.string.cannot_complete_registration_process);
                    // The button that finishes the activity fills the positive slot, and the
                    // routed update button fills the negative slot.
                    builder.positiveButton = cancelButton;
                    builder.negativeButton = updateButton;
                    AlertDialogHelper.show(builder);
                    return;
                }
                return;
            default:
                ZenteRiaActivity zenteRiaActivity4 = this.activity;
                Void voidR4 = (Void) obj;
                int i5 = ZenteRiaActivity.DEFAULT_EXTRA_INT;
                Objects.requireNonNull(zenteRiaActivity4);
                // Argument 2 marks this stream's screen. The step and details observers pass 1 and
                // 3 under the same "ZenteRiaCantReg" tag.
                zenteRiaActivity4.addFragment(ZenteRiaFragment.newInstance(2), "ZenteRiaCantReg");
                return;
        }
    }

    public ZenteRiaNavigationObserver(ZenteRiaActivity zenteRiaActivity, int kind) {
        this.kind = kind;
        this.activity = zenteRiaActivity;
    }
}
