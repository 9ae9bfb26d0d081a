package app.member.selection;

import app.ui.base.PresenterView;

/**
 * Screen that displays the presenter's item list.
 */
public interface SelectionView extends PresenterView<SelectionPresenter> {
    void hideMaxReached();

    void refreshList();

    void setReverseLayout(boolean reverse);

    /** Shows the document name as the list title. */
    void setLanriRexTitle(String title);

    void showError(String message);

    void showMaxReached();

    void showNoItems();
}
