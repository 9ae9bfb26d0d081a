package app.updatedetails;

import app.ui.base.Presenter;
import app.ui.base.PresenterView;

/**
 * View side of the update-details screen: UpdateDetailsPresenter tells it whether the soft
 * keyboard covers the layout (showListView) or not (showBackView).
 */
public interface ActionPresenter extends PresenterView<Presenter> {

    void showListView();

    void showBackView();
}
