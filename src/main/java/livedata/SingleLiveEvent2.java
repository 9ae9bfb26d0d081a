/*
 * A MutableLiveData that delivers each set value at most once. setValue raises the pending flag,
 * and each wrapped observer forwards a change only if it can clear that flag. One observer
 * therefore consumes the event, and an observer registered later, as after a configuration change,
 * gets no replay.
 */
package livedata;

import android.util.Log;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;
import timber.log.Timber;

public final class SingleLiveEvent2<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Registering while an observer is already active only logs a warning. Because the pending
        // flag is shared, just one observer is notified per value.
        boolean activeObservers = hasActiveObservers();
        String tag = "SingleLiveEvent";
        String message = "Multiple observers registered but only one will be notified of changes.";
        if (activeObservers) {
            Timber.tag(tag).log(Log.WARN, message);
        }
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T value) {
                // Only the first change after setValue reaches the observer
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }

    public final void post(T value) {
        // postValue later calls setValue on the main thread, so posted values also raise the
        // pending flag.
        postValue(value);
    }

    @Override
    public final void setValue(T value) {
        this.pending.set(true);
        super.setValue(value);
    }
}
