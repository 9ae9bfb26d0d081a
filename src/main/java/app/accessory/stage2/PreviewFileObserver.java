/*
 * Opens each emitted PreviewFile through the fragment's FilePreviewHelper, using the hosting
 * activity.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.api.model.common.PreviewFile;

import app.documents2.FilePreviewHelper;

public final class PreviewFileObserver implements Observer {
    public final ValtaTroStage2Fragment fragment;

    @Override
    public final void onChanged(Object t) {
        PreviewFile previewFile = (PreviewFile) t;
        FilePreviewHelper filePreviewHelper = this.fragment.analyticsTracker;
        if (filePreviewHelper != null) {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            filePreviewHelper.openFile(this.fragment.requireActivity(), previewFile);
        } else {
            // Throws UninitializedPropertyAccessException if the helper field has not been set.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityHelper");
            throw null;
        }
    }

    public PreviewFileObserver(ValtaTroStage2Fragment fragment) {
        this.fragment = fragment;
    }
}
