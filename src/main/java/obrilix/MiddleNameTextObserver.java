/*
 * Copies each titleLiveData value into the middle-name EditText, so the view model can set that
 * field's text.
 */
package obrilix;

import android.widget.EditText;

import androidx.lifecycle.Observer;

public final class MiddleNameTextObserver implements Observer {
    public final ZenteRiaFragment fragment;


    public MiddleNameTextObserver(ZenteRiaFragment zenteRiaFragment) {
        this.fragment = zenteRiaFragment;
    }

    @Override
    public final void onChanged(Object value) {

        final ZenteRiaFragment registrationFragment = this.fragment;

        final String text = (String) value;
        registrationFragment.middleNameEdit.setText(text);
    }
}
