/*
 * Registers a measurement event listener with the wrapped zzef handler, at most once per equal
 * listener. Under the monitor of the handler's list zzf, the listener is paired with a new zzdw
 * wrapper and the pair is added. Outside the lock, the wrapper is passed straight to zzj when zzj
 * is set. If zzj is null, or the direct call fails, registration is queued as a ListenerTask
 * through zzV.
 */
package measurement;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.measurement.internal.zzhg;

import com.google.android.gms.internal.measurement.zzef;
import measurementclient.ListenerTask;
import com.google.android.gms.internal.measurement.zzdw;

public final class MeasurementListenerRegistry {
    public final zzef analyticsHandler;

    public interface OnMeasurementEventListener extends zzhg {
    }

    public final void register(OnMeasurementEventListener listener) {
        zzef handler = analyticsHandler;
        zzdw wrapper;
        synchronized (handler.zzf) {
            for (int i = 0; i < handler.zzf.size(); i++) {
                // Duplicates are found by comparing with equals against each pair's first element.
                // A second call with an equal listener only logs a warning and adds nothing.
                if (listener.equals(((Pair) handler.zzf.get(i)).first)) {
                    Log.w(handler.zzd, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new zzdw(listener);
            handler.zzf.add(new Pair(listener, wrapper));
        }
        // This runs after the lock is released, so the pair is already stored when the direct call
        // is tried. A failure leaves the pair in the list and drops through to the queued attempt.
        if (handler.zzj != null) {
            try {
                handler.zzj.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(handler.zzd, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Falls back to registering on the handler's own thread.
        handler.zzV(new ListenerTask(handler, wrapper, 1));
    }

    public MeasurementListenerRegistry(zzef analyticsHandler) {
        this.analyticsHandler = analyticsHandler;
    }
}
