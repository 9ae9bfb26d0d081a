package alrero;

import com.renletix.obnetec.ui.covid19.recover.view.CoronaRecoveringApprovalActivity;

import app.dialog.GeneralMessageDialogFragment;

/**
 * Primary and secondary both clear generalMessage to null. Link and neutral clicks do nothing.
 */
public final class GeneralMessageDialogListener implements GeneralMessageDialogFragment.Listener {
    public final CoronaRecoveringApprovalActivity activity;

    @Override
    public final void onLinkClick() {
    }

    @Override
    public final void onNeutralClick() {
    }

    public GeneralMessageDialogListener(CoronaRecoveringApprovalActivity coronaRecoveringApprovalActivity) {
        this.activity = coronaRecoveringApprovalActivity;
    }

    @Override
    public final void onPrimaryClick() {
        this.activity.getViewModel().generalMessage.setValue(null);
    }

    @Override
    public final void onSecondaryClick() {
        this.activity.getViewModel().generalMessage.setValue(null);
    }
}
