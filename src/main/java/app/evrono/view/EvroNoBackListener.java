/*
 * Maps the callbacks of the ErrorDialogFragment built by EvroNoNoDoctorsDialog onto
 * EvroNoActivity's view model. Back, close and secondary presses all report a dismissal, and the
 * primary press reports the dialog's action. The onDismissed, onResumed and onViewReady callbacks
 * do nothing.
 */
package app.evrono.view;

import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;

import app.dialog2.ErrorDialogFragment;

public final class EvroNoBackListener implements ErrorDialogFragment.Listener {
    public final EvroNoActivity activity;

    public EvroNoBackListener(EvroNoActivity evroNoActivity) {
        this.activity = evroNoActivity;
    }

    /**
     * Back is handled like close and secondary, so every way out other than the primary button
     * calls onNoDoctorsDialogDismissed.
     */
    @Override
    public final void onBackPressed() {
        EvroNoActivity evroNoActivity = this.activity;
        int defaultValue = EvroNoActivity.DEFAULT_VALUE;
        evroNoActivity.getViewModel().onNoDoctorsDialogDismissed();
    }

    @Override
    public final void onCloseClicked() {
        EvroNoActivity evroNoActivity = this.activity;
        int defaultValue = EvroNoActivity.DEFAULT_VALUE;
        evroNoActivity.getViewModel().onNoDoctorsDialogDismissed();
    }

    /**
     * Left empty, so this callback reports nothing to the view model.
     */
    @Override
    public final void onDismissed() {
    }

    /**
     * This is the only callback that calls onNoDoctorsDialogAction.
     */
    @Override
    public final void onPrimaryClicked() {
        EvroNoActivity evroNoActivity = this.activity;
        int defaultValue = EvroNoActivity.DEFAULT_VALUE;
        evroNoActivity.getViewModel().onNoDoctorsDialogAction();
    }

    @Override
    public final void onResumed() {
    }

    @Override
    public final void onSecondaryClicked() {
        EvroNoActivity evroNoActivity = this.activity;
        int defaultValue = EvroNoActivity.DEFAULT_VALUE;
        evroNoActivity.getViewModel().onNoDoctorsDialogDismissed();
    }

    @Override
    public final void onViewReady() {
    }
}
