/*
 * Shows an alert dialog built from each emitted ObligationDialogData over the obligation request
 * activity, then moves accessibility focus to the toolbar title. The dialog has one primary button
 * whose listener is bound to the activity, and titleResId is applied through setColor only when it
 * is present.
 */
package app.obligations.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import accessibility.AccessibilityUtils;
import model.ObligationDialogData;
import ui.components.ButtonConfig;
import ui.doctorprovider.ProviderClickListener;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

public final class ToolbarSetupObserver implements Observer<ObligationDialogData> {
    public final ObligationRequestActivityV2 activity;

    public ToolbarSetupObserver(ObligationRequestActivityV2 obligationRequestActivityV2) {
        this.activity = obligationRequestActivityV2;
    }

    @Override
    public final void onChanged(ObligationDialogData obligationDialogData) {
        ObligationRequestActivityV2 obligationRequestActivityV2 = this.activity;
        ButtonConfig buttonConfig = ButtonConfig.ofPrimary(new ProviderClickListener(obligationRequestActivityV2, 29));
        // The data object is dereferenced directly, so a null emission throws a
        // NullPointerException before the dialog is built.
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(obligationRequestActivityV2, obligationDialogData.message);
        alertDialogBuilder.buttonConfig = buttonConfig;
        Integer titleResId = obligationDialogData.titleResId;
        // The value is the member's colour (null when the colours map has none), as the other
        // toolbar observers hand it to setColor. The message is always used.
        if (titleResId != null) {
            alertDialogBuilder.setColor(titleResId);
        }
        alertDialogBuilder.show();
        // Focus goes to the toolbar title only after show is called, through a lookup of
        // tv_toolbarMainTitle in the activity's whole view hierarchy.
        AccessibilityUtils.focusTitle((TextView) obligationRequestActivityV2.findViewById(R.id.tv_toolbarMainTitle));
    }
}
