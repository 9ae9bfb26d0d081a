package app.labresults3;

/**
 * This interface fixes no range for progress; the caller decides the scale.
 */
public interface ProgressListener {
	void onProgress(int progress);
}
