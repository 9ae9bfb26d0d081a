package app.accessory.stage2;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;

/**
 * Writes the emitted String into the contact name field; throws if the field is unset or the value
 * is not a String.
 */
public final class ContactNameTextObserver implements Observer {
    public final ValtaTroStage2Fragment fragment;

    @Override
    public final void onChanged(Object t) {
        SingleLineTextAndError singleLineTextAndError = this.fragment.contactNameField;
        if (singleLineTextAndError != null) {
            eg0.j_2.f(t, "it");
            singleLineTextAndError.setText((String) t);
            return;
        }
        eg0.j_2.o("singleLineTextAndErrorContactName");
        throw null;
    }

    public ContactNameTextObserver(ValtaTroStage2Fragment fragment) {
        this.fragment = fragment;
    }
}
