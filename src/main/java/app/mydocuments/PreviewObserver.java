/*
 * Observer that turns each preview file value into an open-file request on FilePreviewHelper.
 */
package app.mydocuments;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.api.model.common.PreviewFile;

import app.documents2.FilePreviewHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens each emitted preview file through the fragment's navigator, passing the fragment's requireActivity()
 * result along with the file.
 */
public final class PreviewObserver implements Observer<PreviewFile> {
    public final MyDocumentsFragment fragment;

    public PreviewObserver(MyDocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(PreviewFile previewFile) {
        PreviewFile it = previewFile;
        MyDocumentsFragment myDocumentsFragment = this.fragment;
        // A null file fails here, before the helper is looked up.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        FilePreviewHelper filePreviewHelper = myDocumentsFragment.navigator;
        // If the navigator field is null, the exception below is thrown and names the property
        // activityHelper.
        if (filePreviewHelper != null) {
            filePreviewHelper.openFile(myDocumentsFragment.requireActivity(), it);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activityHelper");
            throw null;
        }
    }
}
