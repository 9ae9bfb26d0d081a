package app.medications;

import app.ui.base.PresenterView;

/**
 * The presenter casts this to MedicationsTasksFragment, so other implementations fail.
 */
public interface MedicationsTasksPresenter extends PresenterView<MedicationsTasksView> {
}
