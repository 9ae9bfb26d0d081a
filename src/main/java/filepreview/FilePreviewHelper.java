/*
 * Opens a preview file in an external viewer app. It wraps the file in a FileProvider content URI,
 * sends it in an ACTION_VIEW intent, and returns whether an app could take it.
 */
package filepreview;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.renletix.obnetec.api.model.common.FileType;
import com.renletix.obnetec.api.model.common.PreviewFile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import intents.IntentUtils;

import timber.log.Timber;

public final class FilePreviewHelper {
    static {
        // Runs once at class load. The instance it builds is not stored.
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public final boolean showFile(Activity activity, PreviewFile previewFile) {
        Intrinsics.checkNotNullParameter(previewFile, "previewFile");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK allows the launch to start its own task. GRANT_READ_URI_PERMISSION lets the
        // receiving app read the content URI without file access of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for that authority. Any type other than IMAGE is sent as a PDF.
        intent.setDataAndType(FileProvider.getUriForFile(activity, "com.renletix.obnetec.fileprovider", previewFile.getFile()),
                previewFile.getFileType() == FileType.IMAGE ? "image/*" : "application/pdf");
        // Checking first keeps startActivity from throwing when no installed app handles the URI
        // and type. In that case the method logs and returns false.
        boolean canHandle = IntentUtils.canHandle(intent, activity);
        boolean shown = false;
        if (canHandle) {
            activity.startActivity(intent);
            shown = true;
        } else {
            Timber.tag("FilePreview").log(40, "Cannot show file " + previewFile);
        }
        return shown;
    }
}
