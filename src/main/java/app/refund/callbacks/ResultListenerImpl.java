/*
 * Dialog button listener for the refund fragment whose action depends on kind. Kind 0 cancels and
 * closes the hosting activity. Any other kind passes a negative choice with code "2115" to the
 * presenter.
 */
package app.refund.callbacks;

import android.app.Activity;
import androidx.fragment.app.Fragment;

import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ResultListenerImpl
        implements DialogButton.ButtonListener
{
    public final int kind;
    public final CreateEditRefundRequestFragment screen;

    public ResultListenerImpl(CreateEditRefundRequestFragment screen, int kind)
    {
        this.kind   = kind;
        this.screen = screen;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog dialog)
    {
        switch (kind)
        {
            default:
            {
                this.screen.presenter.onOptionSelected(false, "2115");
                return;
            }
            case 0:
            {
                Fragment fragment = screen;
                
                int i = CreateEditRefundRequestFragment.DEFAULT_VALUE;
                
                // The cancelled result is set before finish, so the result is in place when the
                // activity closes.
                fragment.requireActivity().setResult(Activity.RESULT_CANCELED);
                fragment.requireActivity().finish();
                return;
            }
        }
    }
}
