package requestcallbacks;

import android.app.Activity;

import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestFragment;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestPresenter;

import app.errordialog.ErrorDialogAction;
import app.servicerequest.ServiceRequestApi;

/**
 * Answers the send of the obligation form: once the server has it, the screen closes with
 * RESULT_OK; on a failure the loader comes down and the error is shown over the form.
 */
public final class SubmitCallback implements ServiceRequestApi.CompletionCallback {
    public final ObligationRequestPresenter presenter;

    public SubmitCallback(ObligationRequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onComplete() {
        ObligationRequestFragment fragment = (ObligationRequestFragment) presenter.view;
        fragment.notifyRequestSaved();
        fragment.requireActivity().setResult(Activity.RESULT_OK);
        fragment.requireActivity().finish();
    }

    @Override
    public final void onError(Throwable throwable) {
        ((ObligationRequestFragment) presenter.view).notifyRequestSaved();
        presenter.handleError(throwable, ErrorDialogAction.DISMISS_ONLY);
    }
}
