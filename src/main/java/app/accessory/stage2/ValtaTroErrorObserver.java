/*
 * Maps each ValidationResult posted for the ValtaTro field to the matching error display on
 * ValtaTroFragment, using the same mapping as AddressErrorObserver.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import app.validation.ValidationResult;

public final class ValtaTroErrorObserver implements Observer {
    public final ValtaTroFragment owner;
    public ValtaTroErrorObserver(ValtaTroFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        ValidationResult result = (ValidationResult) o;
        final ValtaTroFragment owner = this.owner;
        // Worked through: null gives -1 and ordinal 0 gives 1, and both hide the error; ordinal 1
        // gives 2 for the primary error; ordinal 2 gives 3 for the regular error; higher ordinals
        // change nothing.
        int state;
        if (result == null) {
            state = -1;
        } else {
            state = result.ordinal() + 1;
        }
        if (state != -1 && state != 1) {
            if (state != 2) {
                if (state == 3) {
                    owner.singleLineTextAndErrorValtaTro.showError();
                }
            } else {
                owner.singleLineTextAndErrorValtaTro.showPrimaryError();
            }
        } else {
            owner.singleLineTextAndErrorValtaTro.hideError();
        }
    }
}
