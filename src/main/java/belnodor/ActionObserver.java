/*
 * Turns LiveData changes into actions on the owning BelnoDorFragment, with the constructor's kind
 * choosing the branch in onChanged. The fragment registers three instances: kind 0 on
 * viewModel.confirmEvent, kind 1 on viewModel.loadingEvent and kind 2 on viewModel.dialogEvent.
 * Kinds 0 and 1 copy the change into the activity-scoped belnoDorViewModel. Every other kind
 * builds and shows a dialog that the user cannot dismiss except through its buttons. Each branch
 * reads the fragment's public fields, so they must already be set when a change arrives.
 */
package belnodor;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.appointments.approval.ShowHandler;
import app.cyvira.BelnoDorViewModel;
import app.startup.CallbackDispatcher;
import appointments.visit.ActionRouter;
import com.renletix.obnetec.R;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.Objects;

public final class ActionObserver implements Observer {
    /**
     * Fixed at construction. 0 and 1 have their own branches, and any other value, such as the 2
     * the fragment passes, falls through to the dialog branch.
     */
    public final int kind;
    public final BelnoDorFragment fragment;

    public ActionObserver(final BelnoDorFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final BelnoDorFragment fragment = this.fragment;
                // The cast only checks the type. The value is not used, because the change itself
                // is the signal that gets forwarded.
                final Void void1 = (Void)o;
                fragment.belnoDorViewModel.confirmEvent.setValue(null);
                return;
            }
            case 1: {
                final BelnoDorFragment fragment = this.fragment;
                final Boolean b = (Boolean)o;
                final BelnoDorViewModel belnoDorViewModel = fragment.belnoDorViewModel;
                // Unboxing here throws NullPointerException if the LiveData ever holds null,
                // unlike the default branch, which checks for null.
                final boolean booleanValue = b;
                belnoDorViewModel.loadingState.setValue(booleanValue);
                return;
            }
            default: {
                final BelnoDorFragment fragment2 = this.fragment;
                final Boolean b = (Boolean)o;
                Objects.requireNonNull(fragment2);
                // Null and false both do nothing, so only an explicit true shows the dialog.
                if (b != null && b) {
                    // A dialog needs an activity context. If the fragment is detached, the branch
                    // only logs through the card-order view model.
                    if (fragment2.getActivity() != null) {
                        final DialogButton.Builder positiveBuilder = new DialogButton.Builder(R.string.cancel);
                        final DialogButton positiveButton = new DialogButton(positiveBuilder);
                        final DialogButton.Builder negativeBuilder = new DialogButton.Builder(R.string.call_to_obnetec_phone_service);
                        final DialogButton negativeButton = new DialogButton(negativeBuilder);
                        // Listeners are assigned after the buttons are built. The second
                        // constructor argument picks the behaviour inside those listener classes.
                        positiveButton.listener = new CallbackDispatcher(fragment2, 8);
                        negativeButton.listener = new ActionRouter(fragment2, 11);
                        final CustomDialog.Builder builder = new CustomDialog.Builder(fragment2.getActivity());
                        builder.iconResId = R.drawable.ic_content_state;
                        builder.setTitle(R.string.action_text_2);
                        builder.setMessage(R.string.action_text);
                        builder.negativeButton = negativeButton;
                        builder.positiveButton = positiveButton;
                        // Built only after every builder field is set, because the dialog is
                        // created from the builder's state at this point.
                        final Dialog dialog = new CustomDialog(builder);
                        // Back presses and outside taps do not close the dialog, so only its two
                        // buttons can leave it.
                        dialog.setCancelable(false);
                        // Registered before show() so that the listener runs for this showing.
                        dialog.setOnShowListener(new ShowHandler(fragment2, 7));
                        dialog.show();
                    }
                    else {
                        fragment2.viewModel.logError("activity = null");
                    }
                }
                return;
            }
        }
    }
}
