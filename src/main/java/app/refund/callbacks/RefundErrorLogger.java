/*
 * Consumes a throwable from an Rx error path, checks that the activity is present, and writes the
 * throwable through Timber. The kind value selects a branch, but both branches do the same work.
 */
package app.refund.callbacks;

import android.util.Log;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestActivity;

import java.util.Objects;

import timber.log.Timber;
import io.reactivex.functions.Consumer;

/**
 * Error callback for the refund screen's async steps. Every kind takes the same path: the
 * throwable is logged at error priority under the "AlvizoActivity" tag.
 */
public final class RefundErrorLogger
        implements Consumer
{
    public final  int                          kind;
    public final  CreateEditRefundRequestActivity activity;

    public RefundErrorLogger(CreateEditRefundRequestActivity activity, int kind)
    {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object argument)
    {
        switch (kind)
        {
            default:
            {
                CreateEditRefundRequestActivity activity = this.activity;
                // The argument has to be a Throwable; any other object fails this cast.
                Throwable t = (Throwable) argument;
                
                int i = CreateEditRefundRequestActivity.DEFAULT_VALUE;
                
                // Throws a NullPointerException if built without an activity, although the
                // activity is not used for the logging itself.
                Objects.requireNonNull(activity);
                
                // 6 is the error priority
                Timber.tag("AlvizoActivity").log(Log.ERROR, t);
                
                return;
            }
            case 0:
            {
                CreateEditRefundRequestActivity activity = this.activity;
                Throwable t = (Throwable) argument;
                
                int i = CreateEditRefundRequestActivity.DEFAULT_VALUE;
                
                Objects.requireNonNull(activity);
                
                // Same tag and priority as the default branch, so the kind does not change what is
                // logged.
                Timber.tag("AlvizoActivity").log(Log.ERROR, t);
                
                return;
            }
        }
    }
}
