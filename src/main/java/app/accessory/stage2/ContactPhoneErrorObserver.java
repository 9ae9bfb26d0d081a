/*
 * Shows the contact phone field's error whenever the observed value changes; the payload is only
 * cast to Void, so any emission, null included, shows the error.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

public final class ContactPhoneErrorObserver implements Observer {
    public final ValtaTroStage2Fragment owner;

    public ContactPhoneErrorObserver(ValtaTroStage2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        ValtaTroStage2Fragment fragment = this.owner;
        Void unused = (Void) o;
        fragment.singleLineTextAndErrorContactPhone.showError();
    }
}
