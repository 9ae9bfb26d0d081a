/*
 * Callback contract that reports, per transport context and attempt number, either a result with a
 * retry flag or an error.
 */
package app.transport.scheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface ResultListener {
    void notifyResult(TransportContext transportContext, int attemptNumber, boolean shouldRetry);
    void notifyError(TransportContext transportContext, int attemptNumber);
}
