package addfiles;

import android.content.Context;
import android.net.Uri;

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
        eg0.j_2.f(docId, "it");
        AddFilesFragment.Companion companion = AddFilesFragment.Companion;
        Objects.requireNonNull(fragment);
        PreviewFile previewFile = new PreviewFile(FileType.PDF);
        Context applicationContext = ObnetecApp.instance.getApplicationContext();
        eg0.j_2.f(applicationContext, "getApplication().applicationContext");
        Uri uri = Uri.parse(docId);
        eg0.j_2.f(uri, "parse(docId)");
        byte[] bytes = FileBytesReader.readBytes(applicationContext, uri);
        // A missing filesUtil or activityHelper throws a NullPointerException. activityHelper is
        // checked only after the file has been written.
        TempFileCache tempFileCache = fragment.filesUtil;
        if (tempFileCache == null) {
            eg0.j_2.o("filesUtil");
            throw null;
        }
        previewFile.setFile((File) tempFileCache.saveBytes(bytes, "temp_serv_req.pdf").get());
        FilePreviewHelper filePreviewHelper = fragment.activityHelper;
        if (filePreviewHelper != null) {
            filePreviewHelper.openFile(fragment.getHostActivity(), previewFile);
        } else {
            eg0.j_2.o("activityHelper");
            throw null;
        }
    }
}
