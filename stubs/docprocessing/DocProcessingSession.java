// Stand-in for the document-scanner SDK's processing session (served by no registry): runs the SDK's ImageProcessing calls (corner detection, perspective correction) for one image, with the session's extras as scan options.
package docprocessing;

import android.os.Bundle;
import android.os.Handler;

import com.alvizo.imagesdk.ImageProcessing;
import com.alvizo.imagesdk.MetaImage;

import app.scanning.ScanQuadrilateral;

public final class DocProcessingSession {
    public final Handler handler;
    public final ImageProcessing processing;
    public final Bundle extras;

    // Whoever opens sessions for the processing tasks (the crop screen's controller).
    public interface SessionListener {
        DocProcessingSession createSession(boolean withHandler);
    }

    public DocProcessingSession(Handler handler, ImageProcessing processing, Bundle extras) {
        this.handler = handler;
        this.processing = processing;
        this.extras = extras;
    }

    public ScanQuadrilateral detectCorners(MetaImage image) {
        return processing.detectDocumentCorners(image, extras);
    }

    public MetaImage correct(MetaImage image, ScanQuadrilateral corners) {
        return processing.correctDocument(image, corners);
    }
}
