package handlers;

import android.util.Log;
import app.juniper.JuniperSession;
import app.juniper.KeepAlive;
import app.juniper.SessionManager;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import timber.log.Timber;

/**
 * Consumers of the Juniper session timers. Kind 12 takes KeepAlive's interval ticks and asks for
 * a fresh auth token, which keeps the session alive on the server. Kind 13 takes SessionManager's
 * session updates: the timers run while the session is ACTIVE and stop otherwise.
 */
public final class EventConsumer implements Consumer<Object> {
    public final Object owner;
    public final int kind;

    public EventConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 12: {
                KeepAlive keepAlive = (KeepAlive) owner;
                Timber.tag("KeepAlive").log(Log.DEBUG, "(Juniper) Keep-alive tick " + value);
                keepAlive.authTokenManager.fetchAuthToken().subscribe(Functions.emptyConsumer(),
                        new ErrorLogger());
                return;
            }
            default: {
                SessionManager manager = (SessionManager) owner;
                JuniperSession session = (JuniperSession) value;
                if (session.state == JuniperSession.SessionState.ACTIVE) {
                    manager.subscribe();
                } else {
                    manager.unsubscribe();
                }
            }
        }
    }

    /** A failed keep-alive is only logged; the idle timer decides when the session ends. */
    static final class ErrorLogger implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {
            Timber.tag("KeepAlive").log(Log.WARN, throwable, "(Juniper) Keep-alive failed");
        }
    }
}
