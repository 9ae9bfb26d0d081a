package files;

import com.renletix.obnetec.api.model.common.PreviewFile;

import io.reactivex.Single;

/**
 * Gives a stored file as a preview file written to the app's storage.
 */
public interface FileRepository {
    Single<PreviewFile> getPreviewFile(String fileId);
}
