/*
 * Opens each preview file it receives through the fragment's file preview helper, using the
 * fragment's activity.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.api.model.common.PreviewFile;
import kotlin.jvm.internal.Intrinsics;
import app.documents2.FilePreviewHelper;

public final class PreviewObserver implements Observer<PreviewFile> {

    public final AppointmentFilesFragment fragment;

    public PreviewObserver(AppointmentFilesFragment appointmentFilesFragment) {
        this.fragment = appointmentFilesFragment;
    }

    @Override
    public final void onChanged(PreviewFile previewFile) {
        FilePreviewHelper filePreviewHelper = this.fragment.activityHelper;
        if (filePreviewHelper != null) {
            // requireActivity throws when the fragment is not attached, so a preview arriving then
            // fails rather than being dropped; an unset helper throws too.
            filePreviewHelper.openFile(this.fragment.requireActivity(), previewFile);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activityHelper");
            throw null;
        }
    }
}
