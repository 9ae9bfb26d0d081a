/*
 * Contract for the treatment selection screen's presenter: calls that switch the screen between
 * loading, content, error and empty states, navigate back, dismiss a dialog, report a count, and
 * look up the selection state of an Obligation or the treatment for a request.
 */
package app.melvirel;

import app.casework.Obligation;
import app.casework.ServiceItem;
import app.casework.ServiceRequestDetails;
import app.errordialog.ErrorDialogAction;
import app.ui.base.Presenter;

public interface TreatmentSelectionPresenterView extends Presenter {

    void navigateBack();

    void refreshList();

    void showContent();

    void showLoading();

    void showError();

    void showEmptyState();

    void dismissDialog();

    void showItemCount(int count);

    boolean isSelected(Obligation o);

    Obligation findTreatment(ServiceRequestDetails request);

    void hideLoading();

    void showFailure(final Throwable failure, final ErrorDialogAction action);

    void onResult(ServiceItem item);

}
