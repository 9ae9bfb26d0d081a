package app.validation5;

import app.ui.base.Presenter;

/**
 * The interface Id number presenter.
 */
public interface IdNumberPresenter extends Presenter {
    /**
     * Is valid boolean.
     *
     * @param id the id
     * @return the boolean
     */
    boolean isValid(String id);

    /**
     * On focus changed.
     *
     * @param hasFocus the has focus
     * @param idNumber the id number
     */
    void onFocusChanged(Boolean hasFocus, String idNumber);
}
