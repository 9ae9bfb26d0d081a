package results;

import com.renletix.obnetec.api.model.common.PreviewFile;

/**
 * A loaded PDF document, ready to be shown as a preview.
 */
public final class LoadResult {
    public final PreviewFile file;

    public LoadResult(PreviewFile file) {
        this.file = file;
    }
}
