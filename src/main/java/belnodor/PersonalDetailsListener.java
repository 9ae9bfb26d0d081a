/*
 * Serves the fragment in two roles. As the button list's selection listener, it writes the chosen
 * reason code and matching cost into the activity-scoped view model and then fires closeEvent. As
 * a dialog button listener, it starts the personal-details update screen for the signed-in
 * customer, using that customer's id code and number.
 */
package belnodor;

import app.customer.SignedInCustomer;

import app.cyvira.BelnoDorViewModel;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.Objects;

public final class PersonalDetailsListener implements ButtonListMvvm.SelectionListener, DialogButton.ButtonListener {
    public final BelnoDorFragment fragment;

    @Override // com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm.SelectionListener
    public final void onItemSelected(final int position) {
        final BelnoDorFragment fragment = this.fragment;
        // Each listed reason maps to an order reason code and its cost
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    final BelnoDorViewModel belnoDorViewModel = fragment.belnoDorViewModel;
                    belnoDorViewModel.orderReason = 16;
                    belnoDorViewModel.cost = fragment.viewModel.costThird;
                }
            }
            else {
                final BelnoDorViewModel belnoDorViewModel2 = fragment.belnoDorViewModel;
                belnoDorViewModel2.orderReason = 3;
                belnoDorViewModel2.cost = fragment.viewModel.costSecond;
            }
        }
        else {
            final BelnoDorViewModel belnoDorViewModel3 = fragment.belnoDorViewModel;
            belnoDorViewModel3.orderReason = 2;
            belnoDorViewModel3.cost = fragment.viewModel.costFirst;
        }
        // Fires for every position, including unmatched ones, so closing does not depend on a
        // reason having been recorded.
        fragment.belnoDorViewModel.closeEvent.setValue(null);
    }

    @Override // ui.dialog2.DialogButton.ButtonListener
    public final void onDialogButtonClick(final CustomDialog customDialog) {
        final BelnoDorFragment fragment = this.fragment;
        Objects.requireNonNull(fragment.tracker);
        // Read from static state, so a missing signed-in customer throws at getIdCode.
        final CustomerInfo customerInfo = SignedInCustomer.info;
        // Started from the activity, so the result reaches the activity's onActivityResult rather
        // than this fragment's.
        fragment.getActivity().startActivityForResult(UpdatePersonalDetailsActivity.createIntent(fragment.getActivity(), customerInfo.getIdCode(), customerInfo.getIdNumber()), 36633);
    }

    public PersonalDetailsListener(final BelnoDorFragment fragment) {
        this.fragment = fragment;
    }
}
