package app.refund.callbacks;

import app.paging2.DialogAction;
import app.servicerequest.ServiceRequestApi;

import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenter;

/**
 * Completion callback for the request sync. Progress is hidden first in both outcomes.
 */
public final class SyncCallback
        implements ServiceRequestApi.CompletionCallback
{
    public final CreateEditRefundRequestPresenter presenter;

    public SyncCallback(CreateEditRefundRequestPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onError(Throwable throwable)
    {
        CreateEditRefundRequestPresenter presenter = this.presenter;
    
        ((CreateEditRefundRequestFragment) presenter.view).hideProgress();
        
        // Only technical errors are acted on. A dialog is shown while a retry is possible.
        // Otherwise the error goes to the presenter.
        if(presenter.isTechnicalError(throwable))
        {
            if (!presenter.uploadManager.canRetry())
            {
                presenter.handleError(throwable);
            }
            else
            {
                ((CreateEditRefundRequestFragment) presenter.view).showErrorDialog(2132017940, DialogAction.ACTION_1);
            }
        }
    }
    
    @Override
    public final void onComplete()
    {
        CreateEditRefundRequestPresenter presenter = this.presenter;
    
        ((CreateEditRefundRequestFragment) presenter.view).hideProgress();
        
        // The event is tracked before the screen finishes with result 0.
        presenter.trackEvent("1399:2972:2973:2041", "1399:2975:2973:2041");
        
        ((CreateEditRefundRequestFragment) presenter.view).finishWithResult(0);
    }
}
