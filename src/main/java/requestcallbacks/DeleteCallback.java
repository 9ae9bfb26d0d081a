package requestcallbacks;

import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestPresenter;

import app.errordialog.ErrorDialogAction;
import app.servicerequest.ServiceRequestApi;

/**
 * Answers the server delete of one attached document. The document leaves the list and is marked
 * DELETED; in edit mode the last pending change sends the request.
 */
public final class DeleteCallback implements ServiceRequestApi.ActionCallback {
    public final ObligationRequestPresenter presenter;
    public final String docId;

    public DeleteCallback(ObligationRequestPresenter presenter, String docId) {
        this.presenter = presenter;
        this.docId = docId;
    }

    @Override
    public final void onSuccess() {
        presenter.fileUploader.setItemSelected(docId, false);
        presenter.fileUploader.removeItem(docId);
        presenter.setDocumentState(docId, "DELETED");
        if (presenter.isEditMode) {
            presenter.debouncer.decrement();
            if (ObligationRequestPresenter.hasNoPendingChanges(presenter)) {
                presenter.submitRequest(presenter.customerId, presenter.customerAddress);
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        presenter.fileUploader.setItemSelected(docId, false);
        if (presenter.isEditMode) {
            presenter.debouncer.decrement();
        }
        presenter.handleError(throwable, ErrorDialogAction.DISMISS_ONLY);
    }
}
