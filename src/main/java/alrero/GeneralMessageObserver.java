/*
 * Shows a fixed general message dialog each time the observed LiveData emits. The title, message,
 * button text and image all come from resources, not from the emitted value. The dialog's listener
 * is a GeneralMessageDialogListener, which sets the view model's generalMessage to null when the
 * user presses the button or closes the dialog.
 */
package alrero;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.covid19.recover.view.CoronaRecoveringApprovalActivity;

import app.dialog.GeneralMessageDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralMessageObserver implements Observer {
    public final CoronaRecoveringApprovalActivity activity;

    public GeneralMessageObserver(CoronaRecoveringApprovalActivity coronaRecoveringApprovalActivity) {
        this.activity = coronaRecoveringApprovalActivity;
    }

    @Override
    public final void onChanged(Object o) {
        GeneralMessageDialogFragment newInstance = GeneralMessageDialogFragment.newInstance(this.activity.getString(R.string.generic_down_message_activity_title), this.activity.getString(R.string.generic_down_msg), this.activity.getString(R.string.okay), R.drawable.image_elephant_feeling_sad);
        newInstance.listener = new GeneralMessageDialogListener(this.activity);
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        // A null fragment manager fails here with a NullPointerException; the tag passed to show
        // lets the fragment manager find the dialog by name.
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        newInstance.show(supportFragmentManager, "GeneralMessageDialogFragment");
    }
}
