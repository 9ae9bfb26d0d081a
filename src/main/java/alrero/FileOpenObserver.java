/*
 * Opens each PreviewFile emitted by a LiveData through the activity's FilePreviewHelper and then
 * finishes the activity, so the preview takes the place of this screen.
 */
package alrero;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.ui.covid19.recover.view.CoronaRecoveringApprovalActivity;

import app.documents2.FilePreviewHelper;

import kotlin.jvm.internal.Intrinsics;

public final class FileOpenObserver implements Observer {
    public final CoronaRecoveringApprovalActivity activity;

    public FileOpenObserver(CoronaRecoveringApprovalActivity coronaRecoveringApprovalActivity) {
        this.activity = coronaRecoveringApprovalActivity;
    }

    @Override
    public final void onChanged(Object o) {
        PreviewFile previewFile = (PreviewFile) o;
        Intrinsics.checkNotNullExpressionValue(previewFile, "it");
        FilePreviewHelper filePreviewHelper = this.activity.activityHelper;
        if (filePreviewHelper != null) {
            filePreviewHelper.openFile(this.activity, previewFile);
            // finish runs only after openFile returns; if activityHelper is unset, the code below
            // throws instead and the activity stays open.
            this.activity.finish();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityHelper");
        throw null;
    }
}
