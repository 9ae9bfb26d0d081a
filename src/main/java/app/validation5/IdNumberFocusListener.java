package app.validation5;

import android.view.View;

import com.renletix.obnetec.ui.custom.idnumber.IdNumber;

/**
 * The type Id number focus listener.
 */
public final class IdNumberFocusListener implements View.OnFocusChangeListener {

    public final IdNumber idNumber;

    /**
     * Instantiates a new Id number focus listener.
     *
     * @param idNumber the id number
     */
    public IdNumberFocusListener(IdNumber idNumber) {
        this.idNumber = idNumber;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        IdNumberPresenter presenter = idNumber.presenter;
        // Presenter may not be set yet; focus changes are then ignored. The current text is passed
        // on both gaining and losing focus.
        if (presenter != null) {
            presenter.onFocusChanged(hasFocus, idNumber.idNumberInput.getText().toString());
        }
    }
}
