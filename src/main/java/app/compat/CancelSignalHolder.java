/*
 * Delivers one cancel request to an optional listener and an optional platform CancellationSignal
 * across threads. cancel() sets the flags and takes copies under the lock, then runs both
 * callbacks outside it. setOnCancelListener() waits while that runs, so it never swaps the
 * listener mid-cancel, and it calls a listener set after cancellation right away.
 */
package app.compat;

import android.os.CancellationSignal;

public final class CancelSignalHolder {
    public OnCancelListener callback;
    public boolean cancelled;
    public boolean inProgress;
    public CancellationSignal signal;
    
    public final void cancel() {
        final OnCancelListener callback;
        final CancellationSignal signal;
        synchronized (this) {
            // A repeated cancel() returns here, so the listener and signal fire at most once per
            // holder.
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            // While inProgress is true, setOnCancelListener blocks on this monitor until the
            // callbacks below finish.
            this.inProgress = true;
            callback = this.callback;
            signal = this.signal;
        }
        try {
            if (callback != null) {
                callback.onCancel();
            }
            if (signal != null) {
                SignalCompat.cancelSignal(signal);
            }
        }
        finally {
            // Cleared in finally so waiting setters wake even when the listener or signal throws.
            synchronized (this) {
                this.inProgress = false;
                this.notifyAll();
            }
        }
    }
    
    public final void setOnCancelListener(final OnCancelListener callback) {
        synchronized (this) {
            while (this.inProgress) {
                try {
                    this.wait();
                }
                catch (InterruptedException ex) {
                    // keep waiting until the running cancel() has finished
                }
            }
            // Setting the same listener again does nothing, so it is not called a second time
            // after a cancel.
            if (this.callback == callback) {
                return;
            }
            this.callback = callback;
            if (!this.cancelled) {
                return;
            }
        }
        // Runs outside the lock, reached only after cancellation already happened, so a listener
        // set late still hears the cancel once.
        callback.onCancel();
    }
    
    public interface OnCancelListener
    {
        void onCancel();
    }
    
    public static final class SignalCompat
    {
        public static void cancelSignal(final Object o) {
            ((CancellationSignal)o).cancel();
        }
        
        public static CancellationSignal createSignal() {
            return new CancellationSignal();
        }
    }
}
