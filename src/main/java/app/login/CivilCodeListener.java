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
     * civilCodeType records the selection: 0 for the default code and 9 for code 9.
     */
    @Override
    public void onDefaultCodeSelected() {
        owner.idNumberView.resetCitizenshipCode();
        owner.civilCodeType = 0;
    }

    @Override
    public void onCode9Selected() {
        owner.idNumberView.setCitizenshipCode9(16);
        owner.civilCodeType = 9;
    }

    @Override
    public void onCodeChanged() {
        // Any identity number typed under the previous code is discarded.
        owner.idInput.setText("");
    }
}
