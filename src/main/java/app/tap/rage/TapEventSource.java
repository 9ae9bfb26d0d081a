/*
 * Holds the EventSource from which tap events are taken.
 */
package app.tap.rage;

import app.events.EventSource;

public final class TapEventSource {

    public final EventSource source;

    public TapEventSource(EventSource source) {
        this.source = source;
    }

}
