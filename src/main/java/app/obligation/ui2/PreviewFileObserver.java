/*
 * Opens each emitted preview file through the fragment's activityHelper, using the fragment's
 * activity. activityHelper must be set before the first value arrives, or Kotlin's
 * uninitialized-property exception is thrown. requireActivity also throws if the fragment is not
 * attached.
 */
package app.obligation.ui2;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.api.model.common.PreviewFile;

import app.documents2.FilePreviewHelper;

public final class PreviewFileObserver implements Observer {
    public final ObligationRequestFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object preview) {
        PreviewFile previewFile = (PreviewFile) preview;
        ObligationRequestFragment fragment = this.fragment;
        FilePreviewHelper filePreviewHelper = fragment.activityHelper;
        if (filePreviewHelper == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityHelper");
            throw null;
        }
        filePreviewHelper.openFile(fragment.requireActivity(), previewFile);
    }

    public PreviewFileObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }
}
