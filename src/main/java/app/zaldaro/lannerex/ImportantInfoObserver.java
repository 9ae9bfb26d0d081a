/*
 * Shows an informational message dialog when true arrives and does nothing on false. The dialog
 * has a header, a message, a tick icon and one acknowledge button, plus secondary-click and
 * dismiss listeners bound to the fragment. If the fragment has no activity, no dialog is shown,
 * and the availability view model reports an error that exits the activity.
 */
package app.zaldaro.lannerex;

import app.lannerex.LanneRexAvailabilityFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.dialog.MessageDialog;
import app.dialog.MessageDialogFactory;

import app.clicklisteners.DialogActionListener;

import app.appointments3.DismissListener;

import app.errordialog.ErrorDialogAction;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.Unit;

public final class ImportantInfoObserver implements Observer {

    public final LanneRexAvailabilityFragment fragment;

    public ImportantInfoObserver(LanneRexAvailabilityFragment zaldaRoFragment) {
        this.fragment = zaldaRoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // unit is set only when the dialog was shown, so a null unit later marks the
        // missing-activity path.
        Unit unit;
        Boolean bool = (Boolean) obj;
        LanneRexAvailabilityFragment zaldaRoFragment = this.fragment;
        // A null value throws here instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        boolean booleanValue = bool.booleanValue();
        Objects.requireNonNull(zaldaRoFragment);
        if (booleanValue) {
            FragmentActivity activity = zaldaRoFragment.getActivity();
            if (activity != null) {
                MessageDialogFactory factory = new MessageDialogFactory();
                String string = zaldaRoFragment.getString(R.string.important_to_know_header);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.important_to_know_header)");
                String message = zaldaRoFragment.getString(R.string.macabi_red_important_info_message);
                Integer iconResId = Integer.valueOf(R.drawable.ic_action_tick);
                String buttonText = zaldaRoFragment.getString(R.string.got_it_thanks);
                Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.got_it_thanks)");
                MessageDialog createSimpleDialog = factory.createSimpleDialog(activity, string, message, iconResId, buttonText, true);
                // The listener is attached after creation because it takes the created dialog
                // itself, along with the fragment.
                createSimpleDialog.secondaryClickListener = new DialogActionListener(zaldaRoFragment, createSimpleDialog, 12);
                createSimpleDialog.setOnDismissListener(new DismissListener(zaldaRoFragment, 6));
                // show is called only after both listeners are attached.
                createSimpleDialog.show();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                // The missing activity is reported through the view model with EXIT_ACTIVITY.
                zaldaRoFragment.getAvailabilityViewModel().handleError(new Throwable("activity = null"), ErrorDialogAction.EXIT_ACTIVITY);
            }
        }
    }
}
