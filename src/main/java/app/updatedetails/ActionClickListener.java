package app.updatedetails;

import android.app.Activity;
import android.view.View;

import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsRequestFragment;
import com.renletix.obnetec.ui.rensarel.router.text_input.view.RouterTextInputFragment;

import app.login.LoginContainerFragment;
import belnodor.BelnoDorFragment;
import buttons.ButtonStyle;
import dialog.MessageDialogFragment;
import okhttp.tracing.ClickTrace;
import order.summary.OrderBelnoDorSummaryFragment;

/**
 * Merged click listener: the kind picks the screen the click belongs to, and target is that
 * screen. The toolbar buttons of the alert builder (kinds 0, 2, 13, 17, 23) are the screen's back
 * button.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ClickTrace.enter(view);
        try {
            switch (kind) {
                case 0:
                case 2:
                case 13:
                case 17:
                case 23:
                    ((Activity) target).onBackPressed();
                    return;
                case 4: {
                    // The link text reports the link button, then closes the dialog.
                    MessageDialogFragment fragment = (MessageDialogFragment) target;
                    MessageDialogFragment.DismissListener listener = fragment.getDismissListener();
                    if (listener != null) {
                        listener.onDismissed(fragment, ButtonStyle.LINK_BUTTON);
                    }
                    fragment.dismiss();
                    return;
                }
                case 7:
                    if (target instanceof LoginContainerFragment) {
                        // The password row shows only in the password login: its tap opens the forgot-password screen.
                        ((LoginContainerFragment) target).presenter.showSecondaryScreen();
                    } else {
                        // The second option asks for two prescriptions, as the third asks for three.
                        ((PrescriptionsRequestFragment) target).viewModel.setSelectionCount(2);
                    }
                    return;
                case 8:
                    ((RouterTextInputFragment) target).onPopupLinkClicked();
                    return;
                case 18:
                    ((BelnoDorFragment) target).viewModel.confirmEvent.setValue(null);
                    return;
                case 19:
                    // Cancel asks before leaving, as back does.
                    ((OrderBelnoDorSummaryFragment) target).viewModel.exitDialogState.setValue(true);
                    return;
                default:
                    // Body lost (kind 24, the approval button of a partner information dialog):
                    // nothing in the code tells what it opens.
                    return;
            }
        } finally {
            ClickTrace.exit();
        }
    }
}
