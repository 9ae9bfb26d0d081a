package app.transport.scheduling;

import transport.TransportTarget;

/**
 * Callbacks reporting the outcome of one attempt for a transport target.
 */
public interface ResultListener {
    void notifyResult(TransportTarget transportContext, int attemptNumber, boolean shouldRetry);
    void notifyError(TransportTarget transportContext, int attemptNumber);
}
