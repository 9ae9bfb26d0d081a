/*
 * Abstract pending result whose await returns a Result2; setResultCallback throws
 * UnsupportedOperationException unless a subclass overrides it.
 */
package common.api.result;

import com.google.android.gms.common.api.Status;

public abstract class PendingResult<R extends Result2> {
    public abstract Result2 await();

    public void setResultCallback(StatusCallback statusCallback) {
        throw new UnsupportedOperationException();
    }

    public interface StatusCallback {
        void onStatus(Status status);
    }
}
