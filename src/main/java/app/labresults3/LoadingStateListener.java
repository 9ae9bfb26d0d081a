package app.labresults3;

/**
 * Callback used to report for loading process status
 */
public interface LoadingStateListener {
	/**
	 * Receives the new state each time loading starts or stops.
	 */
	void onLoadingChanged(boolean isLoading);
}
