// Stand-in for the document-scanner SDK's load task (served by no registry): finds the document's corners in the loaded image off the main thread and hands them to the listener.
package docprocessing;

import android.os.AsyncTask;

import com.alvizo.imagesdk.MetaImage;

import app.scanning.ScanQuadrilateral;

public final class LoadImageTask extends AsyncTask<MetaImage, Void, ScanQuadrilateral> {
    private final DocProcessingSession.SessionListener sessions;
    private final LoadListener listener;

    public interface LoadListener {
        // corners is null when none were found or the image could not be read.
        void onTaskDone(LoadImageTask task, ScanQuadrilateral corners);
    }

    public LoadImageTask(DocProcessingSession.SessionListener sessions, LoadListener listener) {
        this.sessions = sessions;
        this.listener = listener;
    }

    @Override
    protected ScanQuadrilateral doInBackground(MetaImage... images) {
        if (images.length == 0 || images[0] == null) {
            return null;
        }
        try {
            return sessions.createSession(false).detectCorners(images[0]);
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(ScanQuadrilateral corners) {
        listener.onTaskDone(this, corners);
    }
}
