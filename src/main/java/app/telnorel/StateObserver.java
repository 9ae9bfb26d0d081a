/*
 * Handles three streams for the summary fragment, with the kind choosing the branch. Kind 0
 * forwards a navigation event to the parent view model. Kind 1 shows non-empty error text. Any
 * other kind takes the registered-address check, stores both flags on the summary view model and
 * derives the error text, error visibility and subtitle from them. The address branch only writes
 * LiveData, so its visible effect arrives through the fragment's other observers of those streams.
 */
package app.telnorel;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.norvifen.ZenteRiaViewModel;
import app.babyregistrationsummary.ZenteRiaSummaryViewModel;
import app.registration.RegisteredAddressAttr;
import com.renletix.obnetec.R;
import formatting.AddressFormatter;

import java.util.Objects;

public final class StateObserver implements Observer {
    public final ZenteRiaSummaryFragment fragment;
    public final int kind;

    public StateObserver(ZenteRiaSummaryFragment zenteRiaSummaryFragment, int kind) {
        this.kind = kind;
        this.fragment = zenteRiaSummaryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ZenteRiaSummaryFragment zenteRiaSummaryFragment = this.fragment;
                Void value = (Void) obj;
                ZenteRiaViewModel zenteRiaViewModel = zenteRiaSummaryFragment.parentViewModel;
                // If there is no parent view model, nothing is forwarded.
                if (zenteRiaViewModel != null) {
                    zenteRiaViewModel.navigateForwardEvent.setValue(null);
                    return;
                }
                return;
            case 1:
                ZenteRiaSummaryFragment fragment = this.fragment;
                String text = (String) obj;
                int i = ZenteRiaSummaryFragment.NO_FLAG;
                Objects.requireNonNull(fragment);
                // Null or empty text keeps the previous error message instead of clearing it.
                if (!TextUtils.isEmpty(text)) {
                    fragment.errorView.setText(text);
                    return;
                }
                return;
            default:
                ZenteRiaSummaryFragment zenteRiaSummaryFragment3 = this.fragment;
                RegisteredAddressAttr registeredAddressAttr = (RegisteredAddressAttr) obj;
                int i2 = ZenteRiaSummaryFragment.NO_FLAG;
                Objects.requireNonNull(zenteRiaSummaryFragment3);
                if (registeredAddressAttr != null) {
                    ZenteRiaSummaryViewModel viewModel = zenteRiaSummaryFragment3.viewModel;
                    Objects.requireNonNull(viewModel);
                    boolean isAddressExistsValue = registeredAddressAttr.isAddressExists();
                    boolean isAddressValidValue = registeredAddressAttr.isAddressValid();
                    viewModel.addressExists = isAddressExistsValue;
                    viewModel.addressValid = isAddressValidValue;
                    // Neither existing nor valid gives the missing-address message, and existing
                    // but invalid gives the invalid-address message; both show the error (0 is
                    // View.VISIBLE). Existing and valid hides it (8 is View.GONE). Not existing
                    // but valid matches no branch, so the visibility and text stay as before.
                    if (!isAddressExistsValue && !isAddressValidValue) {
                        viewModel.errorVisibility.setValue(0);
                        viewModel.errorText.setValue(viewModel.resources.getString(R.string.address_for_mail_deliveries_not_exists));
                    } else if (isAddressExistsValue && !isAddressValidValue) {
                        viewModel.errorVisibility.setValue(0);
                        viewModel.errorText.setValue(viewModel.resources.getString(R.string.current_system_address_is_invalid));
                    } else if (isAddressExistsValue) {
                        viewModel.errorVisibility.setValue(8);
                    }
                    // The subtitle is rewritten on every non-null result, whichever case applied.
                    viewModel.subtitle.setValue(AddressFormatter.format(viewModel.resources, false, "", ""));
                    return;
                }
                return;
        }
    }
}
