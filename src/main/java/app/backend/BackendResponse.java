/*
 * Abstract response with a status number and a wait in milliseconds; transientError() builds one
 * with status 3 and wait -1.
 */
package app.backend;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BackendResponse {
    public static BackendResponse transientError() {
        return new BackendResponseValue(3, -1L);
    }

    public abstract long getNextRequestWaitMillis();

    public abstract int getStatus();
}
