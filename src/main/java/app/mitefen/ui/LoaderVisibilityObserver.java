/*
 * Observes a Boolean loading flag on the refund topic selection screen and forwards it to the
 * activity's loader manager through setLoading.
 */
package app.mitefen.ui;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

import loader.LoaderManager;

public final class LoaderVisibilityObserver implements Observer {
    public final RefundRequestTopicSelectionActivity activity;

    public LoaderVisibilityObserver(RefundRequestTopicSelectionActivity refundRequestTopicSelectionActivity) {
        this.activity = refundRequestTopicSelectionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        RefundRequestTopicSelectionActivity refundRequestTopicSelectionActivity = this.activity;
        // A null flag throws here; the value is unboxed only after this check passes.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        boolean booleanValue = bool.booleanValue();
        LoaderManager loaderManager = refundRequestTopicSelectionActivity.loaderManager;
        if (loaderManager != null) {
            loaderManager.setLoading(booleanValue);
        } else {
            // Thrown when the late-initialised loaderManager has not been assigned yet, so the
            // flag must not be posted before the activity sets that field.
            Intrinsics.throwUninitializedPropertyAccessException("loaderManager");
            throw null;
        }
    }
}
