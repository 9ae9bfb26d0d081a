package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;

import com.google.android.play.core.appupdate.internal.zzk;
import com.google.android.play.core.appupdate.internal.zzm;
import com.google.android.play.core.listener.StateUpdatedListener;

/**
 * Delivers state of type {@code StateT}, received by means of a broadcast receiver, to the
 * registered listeners.
 */
public abstract class ReceiverStateSource<StateT> {

    /**
     * Stores a unique list of all of the listeners listening for changes to observable receiver state.
     */
    public final HashSet<StateUpdatedListener>
            listeners = new HashSet<>();

    /**
     * Stores the receiver currently registered with the system, or {@code null} when none is.
     */
    public zzk receiver = null;

    /**
     * Intent filter needed for the {@link #receiver}.
     */
    public final IntentFilter filter;

    /**
     * Stores the application context.
     */
    public final Context context;

    /**
     * Stores the logger (zzm) supplied at construction.
     */
    public final zzm source;

    /**
     * Read by {@link #updateRegistration()}: while set, the receiver stays registered even when
     * there are no listeners.
     */
    public volatile boolean registered = false;

    /**
     * Instantiates a {@link ReceiverStateSource} with the supplied {@link Context}.
     *
     * @param context application context.
     */
    public ReceiverStateSource(zzm source, IntentFilter filter, Context context) {
        this.source = source;
        this.filter = filter;

        // the application context can be null, in which case the given context is kept
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext != null ? applicationContext : context;
    }

    /**
     * Triggers whenever a change to receiver state occurred.
     *
     * @param context to deliver the broadcast.
     * @param intent  to deliver.
     */
    public abstract void onReceive(Context context, final Intent intent);

    /**
     * Informs all active listeners of an event that occurred to state that was received.
     * Called by subclasses of this class when a broadcast of new relevant state is received.
     */
    public synchronized final void notifyListeners(final StateT state) {
        // clone the original listeners set to make sure concurrent modifications will not
        // be made to the original set
        HashSet<StateUpdatedListener> cloneSet = new HashSet<>(listeners);

        for (StateUpdatedListener listener : cloneSet) {
            // Callbacks run while this object's monitor is held. A listener that calls back into
            // another synchronized method here on the same thread re-enters without blocking.
            listener.onStateUpdate(state);
        }
    }

    /**
     * Handy method used to keep the state of the value of {@link #receiver} up-to-date according
     * to whether or not there are listeners currently interested in new events representing changes
     * to observable state.
     * <p>
     * When called: if there are active listeners or {@link #registered} is set and a receiver
     * is not currently registered, this method will register a new receiver with system. If
     * there are no active listeners, {@link #registered} is not set and a receiver is registered,
     * this method will unregister the receiver which is currently registered with system.
     * </p>
     */
    public final void updateRegistration() {
        // The null check keeps a second receiver from being registered while one is already
        // active, however often this is called.
        if ((registered || !listeners.isEmpty()) && (receiver == null)) {
            // The field is assigned before the system registration, so the receiver is already
            // recorded when registerReceiver runs.
            receiver = new zzk(this);
            context.registerReceiver(receiver, filter);
        }

        // At most one of the two blocks acts per call. The first leaves a receiver when registered
        // or listeners exist, and this one needs both to be false.
        if (!registered && listeners.isEmpty() && (receiver != null)) {
            context.unregisterReceiver(receiver);
            // Clearing the field lets the next call that finds listeners or the flag register a
            // fresh receiver.
            receiver = null;
        }
    }
}
