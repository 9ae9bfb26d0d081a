/*
 * Opens a preview for a document given as a URI string: a background thread reads its bytes and
 * saves them to a temporary file, then the main thread attaches that file to a PreviewFile and
 * hands it to the fragment's preview helper.
 */
package addfiles;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.api.model.common.FileType;
import com.renletix.obnetec.api.model.common.PreviewFile;

import java.io.File;
import java.util.Objects;

import app.common2.TempFileCache;
import app.documents2.FilePreviewHelper;
import files.FileBytesReader;

public final class PreviewFileObserver implements Observer<String> {
    public final AddFilesFragment fragment;

    public PreviewFileObserver(AddFilesFragment addFilesFragment) {
        fragment = addFilesFragment;
    }

    @Override
    public final void onChanged(String docId) {
        AddFilesFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(docId, "it");
        AddFilesFragment.Companion companion = AddFilesFragment.Companion;
        Objects.requireNonNull(fragment);
        // The type is always PDF, whatever the URI points to.
        PreviewFile previewFile = new PreviewFile(FileType.PDF);
        // The application context is used for reading, so the read does not depend on the fragment
        // staying attached.
        Context applicationContext = ObnetecApp.instance.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplication().applicationContext");
        Uri uri = Uri.parse(docId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "parse(docId)");
        new Thread(() -> {
        byte[] bytes = FileBytesReader.readBytes(applicationContext, uri);
        TempFileCache tempFileCache = fragment.filesUtil;
        // filesUtil must be set before an event arrives; otherwise this throws on the worker
        // thread, not on the caller's.
        if (tempFileCache == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("filesUtil");
            throw null;
        }
        // blockingGet waits for the save on this worker thread; the file name is the same on every
        // call.
        File savedFile = tempFileCache.saveBytes(bytes, "temp_serv_req.pdf").blockingGet();
        // Posting moves the rest back onto the main thread, where the fragment and its activity
        // are used.
        new Handler(Looper.getMainLooper()).post(() -> {
        // The screen may have been left while the file was read.
        if (!fragment.isAdded()) {
            return;
        }
        previewFile.setFile(savedFile);
        FilePreviewHelper filePreviewHelper = fragment.activityHelper;
        if (filePreviewHelper != null) {
            filePreviewHelper.openFile(fragment.getHostActivity(), previewFile);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityHelper");
            throw null;
        }
        });
        }).start();
    }
}
