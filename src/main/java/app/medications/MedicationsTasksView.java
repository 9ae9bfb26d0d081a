/*
 * Operations the presenter exposes to the tasks screen: medicine and request ids, analytics,
 * approval navigation, button handling and error display.
 */
package app.medications;

import app.ui.base.Presenter;
import app.landevex.ScreenCode;
import buttons.ButtonsState;
import app.errordialog.ErrorDialogAction;

public interface MedicationsTasksView extends Presenter {
    int getMedicineId();

    String getRequestId();

    void logEvent(String name);

    void openApprovalActivity();

    void renderState(ButtonsState buttonsState);

    void showError(Throwable error, ErrorDialogAction errorDialogAction);

    void trackScreen(ScreenCode screenCode);
}
