/*
 * Routes three InsuranceCoverageFragment streams by kind. Kind 0 opens a URL taken from the
 * primary toastMessage. Kind 1 shows an attention dialog when guestVisible turns true. Any other
 * kind shows or hides the loading text from showDialogEvent. The dialog is stored in the
 * fragment's singleDialog field, which is also how a repeated true value is detected while the
 * dialog is on screen.
 */
package app.insurance2;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.appointments3.DismissListener;
import app.dispatch2.CallbackDispatcher;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import com.renletix.obnetec.R;

import java.util.Objects;

public final class DialogObserver implements Observer {
    /**
     * 0 opens URLs, 1 shows the dialog, and every other value drives the loading view.
     */
    public final int kind;
    public final InsuranceCoverageFragment target;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                InsuranceCoverageFragment.openUrl(this.target, (String) obj);
                return;
            case 1:
                InsuranceCoverageFragment insuranceCoverageFragment = this.target;
                Boolean bool = (Boolean) obj;
                int i = InsuranceCoverageFragment.REQUEST_CODE;
                Objects.requireNonNull(insuranceCoverageFragment);
                // Null and false do nothing, and this branch has no dismiss path, unlike the
                // dialog in ButtonStateObserver.
                if (bool != null && bool.booleanValue()) {
                    FragmentActivity activity = insuranceCoverageFragment.getActivity();
                    if (activity == null) {
                        return;
                    }
                    Dialog dialog = insuranceCoverageFragment.singleDialog;
                    // A dialog still on screen blocks a second one. Otherwise a new dialog is
                    // built each time rather than reused.
                    if (dialog != null && dialog.isShowing()) {
                        return;
                    }
                    // The title string is a format pattern filled with the baby name taken from
                    // the fragment arguments.
                    String format = String.format(insuranceCoverageFragment.getResources().getString(R.string.shaban_title_dialog), insuranceCoverageFragment.babyName);
                    CustomDialog.Builder builder = new CustomDialog.Builder(activity);
                    builder.setTitle(R.string.app_globals_link);
                    builder.message = format;
                    builder.iconResId = R.drawable.ic_attention_icon;
                    // The dialog has only a negative button, wired to a CallbackDispatcher bound
                    // to the fragment.
                    DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.obnetec_close_terms_approval_text);
                    buttonBuilder.listener = new CallbackDispatcher(insuranceCoverageFragment, 27);
                    builder.negativeButton = new DialogButton(buttonBuilder);
                    insuranceCoverageFragment.singleDialog = new CustomDialog(builder);
                    insuranceCoverageFragment.singleDialog.setOnDismissListener(new DismissListener(insuranceCoverageFragment, 1));
                    insuranceCoverageFragment.singleDialog.show();
                    return;
                }
                return;
            default:
                InsuranceCoverageFragment insuranceCoverageFragment2 = this.target;
                Boolean bool2 = (Boolean) obj;
                int i2 = InsuranceCoverageFragment.REQUEST_CODE;
                Objects.requireNonNull(insuranceCoverageFragment2);
                // showDialogEvent must never carry null, since the value is unboxed without a
                // check.
                if (bool2.booleanValue()) {
                    insuranceCoverageFragment2.loadingView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    insuranceCoverageFragment2.loadingView.setVisibility(View.GONE);
                    return;
                }
        }
    }

    public DialogObserver(InsuranceCoverageFragment insuranceCoverageFragment, int kind) {
        this.kind = kind;
        this.target = insuranceCoverageFragment;
    }
}
