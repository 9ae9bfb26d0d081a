package app.validation5;

import app.ui.base.PresenterView;

/**
 * The interface Id number view.
 */
public interface IdNumberView extends PresenterView<IdNumberPresenter> {
    /**
     * Gets civil code.
     *
     * @return the civil code
     */
    int getCivilCode();
}
