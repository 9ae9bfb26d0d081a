/*
 * Maps each ValidationResult posted for the address field to the matching error display on
 * ValtaTroFragment.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import app.validation.ValidationResult;

public final class AddressErrorObserver implements Observer {
    public final ValtaTroFragment owner;
    public AddressErrorObserver(ValtaTroFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        ValidationResult result = (ValidationResult) o;
        final ValtaTroFragment owner = this.owner;
        // state is the ordinal plus one, or -1 for null. Null and ordinal 0 hide the error,
        // ordinal 1 shows the primary error, ordinal 2 shows the regular error, and any higher
        // ordinal leaves the field unchanged; for example, ordinal 1 gives state 2.
        int state;
        if (result == null) {
            state = -1;
        } else {
            state = result.ordinal() + 1;
        }
        if (state != -1 && state != 1) {
            if (state != 2) {
                if (state == 3) {
                    owner.singleLineTextAndErrorAddress.showError();
                }
            } else {
                owner.singleLineTextAndErrorAddress.showPrimaryError();
            }
        } else {
            owner.singleLineTextAndErrorAddress.hideError();
        }
    }
}
