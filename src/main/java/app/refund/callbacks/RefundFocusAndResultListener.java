/*
 * Serves the refund fragment as two callbacks. As a ConfirmCallback, it reacts when the keyboard
 * is shown while the text field has focus by posting a DispatchRunnable with kind 7 to the main
 * thread. As a dialog button listener, it reports success to the activity, navigates according to
 * session strength and then tells the presenter the submit was confirmed.
 */
package app.refund.callbacks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import callbacks.ConfirmCallback;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import app.navigation3.CallbackActivity;
import app.accessory.stage2.DispatchRunnable;
import app.juniper.ConnectionStrength;

import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment;

import java.util.Objects;

public final class RefundFocusAndResultListener
        implements ConfirmCallback, DialogButton.ButtonListener
{
    public final CreateEditRefundRequestFragment screen;

    public RefundFocusAndResultListener(CreateEditRefundRequestFragment screen)
    {
        this.screen = screen;
    }

    @Override
    public final void onKeyboardVisibilityChanged(boolean confirm)
    {
        CreateEditRefundRequestFragment screen = this.screen;
        
        int i = CreateEditRefundRequestFragment.DEFAULT_VALUE;
        
        Objects.requireNonNull(screen);
        if(confirm && screen.editText.hasFocus())
        {
            // Posting to the main looper runs the work after the current main-thread message
            // finishes, instead of inline.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(screen, 7));
        }
    }
    
    @Override
    public final void onDialogButtonClick(CustomDialog dialog) {
        CreateEditRefundRequestFragment screen = this.screen;
        
        int i = CreateEditRefundRequestFragment.DEFAULT_VALUE;
        
        // The result is set before navigating away. Weak and strong connections
        // take different routes.
        screen.requireActivity().setResult(Activity.RESULT_OK);
        if(screen.juniperSessionStore.getSession().type == ConnectionStrength.WEAK) {
            // The hosting activity has to be a CallbackActivity, or this cast throws; the same
            // holds for the default route.
            screen.navigationManager.handleWeak((CallbackActivity) screen.requireActivity());
        } else {
            screen.navigationManager.handleDefault((CallbackActivity) screen.requireActivity());
        }
        // The presenter is told only after the result and the navigation call have been made.
        screen.presenter.onSubmitConfirmed();
    }
}
