/*
 * Callback with no arguments, onRetry, used to ask the lab results flow to retry.
 */
package app.labresults3;

public interface LabResultsRetryListener {
	void onRetry();
}
