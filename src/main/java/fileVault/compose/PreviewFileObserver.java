package fileVault.compose;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.ui.file_vault.view.FileVaultActivity;

import app.documents2.FilePreviewHelper;

public final class PreviewFileObserver implements Observer {
    public final FileVaultActivity $activity;

    public PreviewFileObserver(FileVaultActivity fileVaultActivity) {
        this.$activity = fileVaultActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PreviewFile previewFile = (PreviewFile) obj;
        FileVaultActivity activity = this.$activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(previewFile, "it");
        FilePreviewHelper activityHelper = activity.fileHelper;
        // activityHelper must be assigned before a preview file arrives. Otherwise kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException runs
        // and throw null raises NullPointerException.
        if (activityHelper == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityHelper");
            throw null;
        }
        activityHelper.openFile(activity, previewFile);
    }
}
