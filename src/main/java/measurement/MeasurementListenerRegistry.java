package measurement;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import measurementapi.MeasurementListener;

import measurementclient.AnalyticsHandler;
import measurementclient.ListenerTask;
import measurementclient.ListenerWrapper;

public final class MeasurementListenerRegistry {
    public final AnalyticsHandler analyticsHandler;

    public interface OnMeasurementEventListener extends MeasurementListener {
    }

    public final void register(OnMeasurementEventListener listener) {
        AnalyticsHandler handler = analyticsHandler;
        ListenerWrapper wrapper;
        // The duplicate check and the insert share one lock, so two threads cannot add the same
        // listener. A repeat registration only logs a warning and returns.
        synchronized (handler.listeners) {
            for (int i = 0; i < handler.listeners.size(); i++) {
                if (listener.equals(((Pair) handler.listeners.get(i)).first)) {
                    Log.w(handler.tag, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new ListenerWrapper(listener);
            handler.listeners.add(new Pair(listener, wrapper));
        }
        // The remote call runs outside the lock. If there is no service yet, or the call throws
        // one of the listed exceptions, registration is queued on the handler. A direct success
        // returns early so registration is not done twice.
        if (handler.service != null) {
            try {
                handler.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(handler.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Falls back to registering on the handler's own thread.
        handler.execute(new ListenerTask(handler, wrapper, 1));
    }

    public MeasurementListenerRegistry(AnalyticsHandler analyticsHandler) {
        this.analyticsHandler = analyticsHandler;
    }
}
