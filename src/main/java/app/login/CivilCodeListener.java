package app.login;

import com.renletix.obnetec.ui.custom.civil_code.CivilCodeSpinner;

/**
 * Civil code listener for the login form.
 *
 */
public final class CivilCodeListener implements CivilCodeSpinner.CivilCodeSpinnerListener {
    public final LoginContainerFragment owner;

    public CivilCodeListener(LoginContainerFragment owner) {
        this.owner = owner;
    }

    /**
     * The member id code records the selection: 0 for the default code and 9 for code 9.
     */
    @Override
    public void onZeroSelected() {
        owner.idNumberView.resetInput();
        owner.memberIdCode = 0;
    }

    @Override
    public void onNineSelected() {
        owner.idNumberView.setCitizenshipCode9(16);
        owner.memberIdCode = 9;
    }

    @Override
    public void onNoneSelected() {
        // Any identity number typed under the previous code is discarded.
        owner.idInput.setText("");
    }
}
