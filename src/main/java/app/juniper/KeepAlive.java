/*
 * Holds the keep-alive timer's subscription and running flag, which SessionManager creates and
 * disposes and TimerStartAction sets, together with the auth token and error managers handed in at
 * construction.
 */
package app.juniper;

import auth.AuthTokenManager;

import errordialog.ErrorManager;
import io.reactivex.internal.observers.LambdaObserver;

public final class KeepAlive {

    public static final Marker Marker = new Marker();

    public LambdaObserver timerSubscription;
    public boolean active;
    public final AuthTokenManager authTokenManager;
    public final ErrorManager errorManager;

    public KeepAlive(AuthTokenManager authTokenManager, ErrorManager errorManager) {
        this.authTokenManager = authTokenManager;
        this.errorManager = errorManager;
    }

    public static final class Marker {
        private Marker() {
        }
    }

}
