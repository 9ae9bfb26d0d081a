/*
 * Copies each subtitleLiveData value into the birth-date EditText. dateSetListener posts the
 * formatted picked date there, so the chosen date appears in the field.
 */
package obrilix;

import android.widget.EditText;

import androidx.lifecycle.Observer;

public final class BirthDateTextObserver implements Observer {
    public final ZenteRiaFragment fragment;


    public BirthDateTextObserver(ZenteRiaFragment zenteRiaFragment) {
        this.fragment = zenteRiaFragment;
    }

    @Override
    public final void onChanged(Object value) {

        final ZenteRiaFragment registrationFragment = this.fragment;

        final String text = (String) value;
        registrationFragment.birthDateEdit.setText(text);
    }
}
