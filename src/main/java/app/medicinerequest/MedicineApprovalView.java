/*
 * Contract for the medicine approval view: loading indicators, error and message display, document
 * opening and setup of the service detail inputs, on top of the shared service request view.
 */
package app.medicinerequest;

import android.content.Context;

import app.errordialog.ErrorDialogAction;
import app.member.selection.SelectionPresenter;
import app.servicerequest.ServiceRequestView;
import phoneinput.PhoneInputPresenter;
import textinput.TextInputListener;

public interface MedicineApprovalView extends ServiceRequestView {
    void hideLoading2();

    void showError(Throwable error, ErrorDialogAction errorDialogAction);

    void showLoading();

    void showMessage(String title, String message);

    /**
     * Takes the host activity, which must listen to the presenter, and starts loading.
     */
    void openDocument(Context context);

    void showServiceDetails(TextInputListener textInputListener, PhoneInputPresenter phoneInputPresenter, SelectionPresenter selectionPresenter);
}
