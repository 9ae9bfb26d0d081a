/*
 * onSubscribe hook for SessionManager's two timers: the KeepAlive constructor gives kind 0 and 60
 * seconds, the SessionManager constructor kind 1 and 300 seconds. These intervals only feed logs
 * and the recorded duration, so they must match the Observable durations SessionManager sets up.
 */
package app.juniper;

import android.util.Log;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class TimerStartAction implements Consumer {
    public final int kind;
    public final Object owner;
    public final long intervalSeconds;

    public TimerStartAction(KeepAlive keepAlive) {
        this.kind = 0;
        this.owner = keepAlive;
        this.intervalSeconds = 60L;
    }

    public TimerStartAction(SessionManager manager) {
        this.kind = 1;
        this.intervalSeconds = 300L;
        this.owner = manager;
    }

    @Override
    public final void accept(Object disposable) {
        switch (kind) {
            case 0: {
                KeepAlive keepAlive = (KeepAlive) this.owner;
                long intervalSeconds = this.intervalSeconds;
                keepAlive.active = true;
                Timber.tag("KeepAlive").log(Log.DEBUG, "(Juniper) Starting keep-alive interval of " + intervalSeconds + " seconds");
                return;
            }
            default: {
                final long interval = this.intervalSeconds;
                final SessionManager manager = (SessionManager)this.owner;

                Timber.tag("SessionManager").log(Log.DEBUG, "(Juniper) Starting a new local timer of " + interval + " seconds");

                // Example: subscribing at 1,000,000 ms stores timerStartMillis 1,000,000 and
                // timerDurationSeconds 300, so the timer is due at 1,300,000 ms.
                manager.timerStartMillis = System.currentTimeMillis();
                manager.timerDurationSeconds = interval;
                Timber.tag("SessionManager").log(Log.DEBUG, "(Juniper) Timer data saved!");
                return;
            }
        }
    }
}
