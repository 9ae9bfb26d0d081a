/*
 * Handles navigation events for the activity, with the constructor's index picking one of three
 * branches. Index 0 shows a message dialog built around the observed string, and index 1 shows the
 * under-age fragment and ignores the value. Any other index shows the order approval fragment with
 * the member's first name and address from the view model.
 */
package app.cyvira;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.magnetic_card.BelnoDorActivity;

import member.order.OrderApprovalFragment;
import app.dialog.GeneralMessageDialogFragment;
import underage.UnderAgeFragment;

/**
 * Navigation observer for {@link BelnoDorActivity}.
 */
public final class BelnoDorNavigationObserver implements Observer {

    public final int index;
    public final BelnoDorActivity activity;
    public BelnoDorNavigationObserver(BelnoDorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (index) {
            case 0:
                // observer for showing the message dialog
                String message = String.format(activity.getString(R.string.belno_dor_navigation_text), (String) o);
                GeneralMessageDialogFragment dialog = GeneralMessageDialogFragment.newInstance(
                        activity.getString(R.string.belno_dor_navigation_text_2), message, activity.getString(R.string.screen_event_dialog_button), R.drawable.ic_belno_dor_navigation);
                // The callback clears confirmEvent when the dialog's button is pressed or the
                // dialog is closed.
                dialog.listener = new BelnoDorDialogCallback(activity);
                dialog.show(activity.getSupportFragmentManager(), "GeneralMessageDialogFragment");
                break;
            case 1:
                // observer for showing User Under Age fragment
                activity.showFragment(
                        activity.fragmentFactory.instantiate(UnderAgeFragment.class.getClassLoader(),
                                UnderAgeFragment.class.getName()), false, "UnderAgeFragment"
                );
                break;
            default:
                // observer for showing Magnetic Card Order Approval fragment
                String name = activity.viewModel.customerInfo.getFirstName();
                String address = activity.viewModel.address;
                Fragment fragment = activity.fragmentFactory.instantiate(
                        OrderApprovalFragment.class.getClassLoader(),
                        OrderApprovalFragment.class.getName());

                Bundle args = new Bundle();
                args.putString("ARG_MEMBER_FIRST_NAME", name);
                args.putString("ARG_ADDRESS", address);
                fragment.setArguments(args);
                activity.showFragment(fragment, false, "BelnoDorOrderApprovalFragment");
                break;
        }
    }

}
