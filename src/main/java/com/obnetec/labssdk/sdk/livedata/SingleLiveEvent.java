package com.obnetec.labssdk.sdk.livedata;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * This LiveData only calls the observer if there's an explicit call to setValue() or call().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * Tag for the warning logged when a second observer registers.
     */
    private static final String TAG = "SingleLiveEvent";

    /**
     * Set by every setValue and cleared by the first wrapper that forwards the value, so each
     * value is delivered at most once across all observers.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        // Only a warning: the new observer is still registered, but it competes with the others
        // for each value.
        if (hasActiveObservers()) {
            Log.d(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // Forward a value only once per setValue()
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // The first wrapper to see the flag consumes it, and the rest skip. A value set
                // while no observer is active stays pending and is delivered once one becomes
                // active.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        // Must come before super.setValue, which notifies active observers right away; in the
        // other order they would see false and drop the value.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Emits a null value to the observer.
     */
    public void call() {
        setValue(null);
    }
}
