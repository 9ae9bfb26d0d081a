package app.labresults3;

/**
 * Hears the new state of a lab result item (1 selected, 2 unselected); the caller decides the
 * values.
 */
public interface ProgressListener {
	void onStateChanged(int state);
}
