/*
 * Callback that receives a finished TraceResult through onResult.
 */
package app.callback3;

import app.tracing2.TraceResult;

public interface ResultCallback {
    void onResult(TraceResult result);
}
