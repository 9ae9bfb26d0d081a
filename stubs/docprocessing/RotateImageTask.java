// Stand-in for the document-scanner SDK's correction task (served by no registry): cuts the document out of the image along its corners (perspective correction) off the main thread; flipFlags says what the result is for (0: a new capture to crop again, otherwise the finished page).
package docprocessing;

import android.os.AsyncTask;

import com.alvizo.imagesdk.MetaImage;

import app.scanning.ScanQuadrilateral;

public final class RotateImageTask extends AsyncTask<MetaImage, Void, MetaImage> {
    private final DocProcessingSession.SessionListener sessions;
    private final ScanQuadrilateral corners;
    public final int flipFlags;
    private final RotateListener listener;

    public interface RotateListener {
        // result is null when the image could not be processed.
        void onTaskDone(RotateImageTask task, MetaImage result);
    }

    public RotateImageTask(DocProcessingSession.SessionListener sessions, ScanQuadrilateral corners, int flipFlags, RotateListener listener) {
        this.sessions = sessions;
        this.corners = corners;
        this.flipFlags = flipFlags;
        this.listener = listener;
    }

    @Override
    protected MetaImage doInBackground(MetaImage... images) {
        if (images.length == 0 || images[0] == null) {
            return null;
        }
        try {
            return sessions.createSession(false).correct(images[0], corners);
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(MetaImage result) {
        listener.onTaskDone(this, result);
    }
}
