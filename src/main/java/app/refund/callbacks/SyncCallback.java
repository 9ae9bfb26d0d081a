/*
 * Handles the end of the refund request sync for the presenter's view. Both outcomes first hide
 * the loading indicator. Success then logs a tracking event and closes the screen; failure either
 * shows a retry dialog or passes the error to the presenter.
 */
package app.refund.callbacks;

import app.paging2.DialogAction;
import app.servicerequest.ServiceRequestApi;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenterImpl;

public final class SyncCallback
        implements ServiceRequestApi.CompletionCallback
{
    public final CreateEditRefundRequestPresenterImpl presenter;

    public SyncCallback(CreateEditRefundRequestPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onError(Throwable throwable)
    {
        // The presenter's view has to be the CreateEditRefundRequestFragment, because both
        // callbacks cast it.
        CreateEditRefundRequestPresenterImpl presenter = this.presenter;
    
        ((CreateEditRefundRequestFragment) presenter.view).hideLoading();
        
        // A technical error in edit mode shows a dialog, as a retry is possible there.
        // Otherwise the error goes to the presenter.
        if(presenter.isTechnicalError(throwable))
        {
            if (!presenter.editMode)
            {
                presenter.handleError(throwable);
            }
            else
            {
                ((CreateEditRefundRequestFragment) presenter.view).showRetryDialog(R.string.failed_to_edit_document, DialogAction.ACTION_1);
            }
        }
        else
        {
            presenter.handleError(throwable);
        }
    }
    
    @Override
    public final void onComplete()
    {
        CreateEditRefundRequestPresenterImpl presenter = this.presenter;
    
        ((CreateEditRefundRequestFragment) presenter.view).hideLoading();
        
        // Tracking is logged before closeScreen, while the screen is still open.
        presenter.logTracking("1399:2972:2973:2041", "1399:2975:2973:2041");
        
        ((CreateEditRefundRequestFragment) presenter.view).closeScreen();
    }
}
