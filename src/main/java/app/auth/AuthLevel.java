/*
 * Maps the current connection strength to an authentication level label and forwards log events to
 * the event sink. The strength field is filled from session updates, so resolveLevel reads
 * whatever the last update left there, and the label it stores is the one EventFactory compares
 * against "None".
 */
package app.auth;

import app.callbacks2.CallbackDispatcher2;
import app.events.EventSink;

import app.juniper.ConnectionStrength;
import app.juniper.JuniperSessionStore;

import app.log.LogItem;

public final class AuthLevel {

    public String level;

    public JuniperSessionStore settings;
    public EventSink dispatcher;

    public ConnectionStrength authType;

    public AuthLevel(JuniperSessionStore settings, EventSink dispatcher) {
        this.settings = settings;
        this.dispatcher = dispatcher;

        // Each session change sets the strength that resolveLevel reads.
        settings.observeSession().subscribe(new CallbackDispatcher2(this, 3));
    }

    /**
     * A switch on a null enum throws NullPointerException, so authType must be set before this is
     * called. Any constant other than WEAK or STRONG falls to "None", and only STRONG reads the
     * session to tell OTP apart.
     */
    public String resolveLevel() {
        switch (authType) {
            default: {
                level = "None";
                break;
            }
            case WEAK: {
                level = "Weak";
                break;
            }
            case STRONG: {
                level = settings.getSession().isOtp ? "OTP" : "Strong";
                break;
            }
        }
        return level;
    }

    /**
     * Events go straight to the sink, with nothing queued or changed here.
     */
    public void submit(LogItem event) {
        dispatcher.send(event);
    }
}
