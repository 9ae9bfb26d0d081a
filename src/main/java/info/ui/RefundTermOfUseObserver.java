/*
 * Ends the refund terms-of-use activity with a result taken from the observed Boolean, telling the
 * calling screen whether the terms were approved.
 */
package info.ui;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.userrequests.refund.termsofuse.view.RefundRequestTermOfUseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RefundTermOfUseObserver implements Observer {
    public final RefundRequestTermOfUseActivity activity;

    public RefundTermOfUseObserver(RefundRequestTermOfUseActivity refundRequestTermOfUseActivity) {
        this.activity = refundRequestTermOfUseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Activity activity2 = this.activity;
        Boolean bool = (Boolean) obj;
        RefundRequestTermOfUseActivity.Companion companion = RefundRequestTermOfUseActivity.Companion;
        // A null value throws here, naming isApprove, before any result is set.
        Intrinsics.checkNotNull(bool, "isApprove");
        // True maps to RESULT_OK and false to RESULT_CANCELED.
        if (bool.booleanValue()) {
            activity2.setResult(Activity.RESULT_OK);
        } else {
            activity2.setResult(Activity.RESULT_CANCELED);
        }
        // finish() follows either branch, so the result just chosen is the one delivered.
        activity2.finish();
    }
}
