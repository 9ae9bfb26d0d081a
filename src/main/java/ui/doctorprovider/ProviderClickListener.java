package ui.doctorprovider;

import android.app.Activity;
import android.view.View;

import app.inventory.ui.CheckInventoryFragment;
import app.login.LoginContainerFragment;
import app.medication.MedicationsInfoValidFragment;
import app.otp.pincode.PinCodeFragment;
import app.resetpassword.ResetPasswordFragment;
import okhttp.tracing.ClickTrace;

/**
 * Merged click listener: the kind picks the screen the click belongs to, and target is that
 * screen. The toolbar buttons of the alert builder (kinds 6, 17, 24, 29) are the screen's back
 * button.
 */
public final class ProviderClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ProviderClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 13:
                // The static handlers below trace the click themselves.
                ResetPasswordFragment.onSubmitClick((ResetPasswordFragment) target, view);
                return;
            case 14:
                if (target instanceof MedicationsInfoValidFragment) {
                    MedicationsInfoValidFragment.onBuyButtonClicked((MedicationsInfoValidFragment) target, view);
                    return;
                }
                break;
            case 15:
                if (target instanceof PinCodeFragment) {
                    // The pin code screen's submit button.
                    PinCodeFragment.onSubmitClicked((PinCodeFragment) target, view);
                    return;
                }
                break;
            default:
                break;
        }
        ClickTrace.enter(view);
        try {
            switch (kind) {
                case 6:
                case 14:
                case 17:
                case 24:
                case 29:
                    ((Activity) target).onBackPressed();
                    return;
                case 9:
                    CheckInventoryFragment.onCheckInventoryClicked((CheckInventoryFragment) target);
                    return;
                case 15:
                    ((LoginContainerFragment) target).onOtpLoginRequested();
                    return;
                default:
                    // Body lost (kind 2, the notice dialog's neutral button, and kind 25, the
                    // approval button of a partner information dialog): the code tells nothing of it.
                    return;
            }
        } finally {
            ClickTrace.exit();
        }
    }
}
