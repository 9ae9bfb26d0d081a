/*
 * RxJava consumer with two roles chosen by kind: 0 handles a user interaction, any other value
 * handles the idle timer firing; the event value itself is ignored.
 */
package app.juniper;

import android.util.Log;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class SessionEventHandler implements Consumer {
    public final int kind;
    public final SessionManager manager;

    public SessionEventHandler(SessionManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void accept(Object event) {
        switch (kind) {
            case 0: {
                Timber.tag("SessionManager").log(Log.DEBUG, "(Juniper) User interaction received");
                // Interactions restart the idle timer only while the session is ACTIVE; otherwise
                // they are logged and dropped, leaving any running timer as it is.
                if (this.manager.juniperSessionHolder.getSession().state == JuniperSession.SessionState.ACTIVE) {
                    Timber.tag("SessionManager").log(Log.DEBUG, "(Juniper) Resetting local timer");
                    this.manager.startIdleTimer(true);
                }
                return;
            }
            default: {
                this.manager.onLocalTimerExpired();
                return;
            }
        }

    }
}
