// Stand-in for the video-call engine SDK (com.vc, not served by any registry): an EventBus event of the engine.
package com.vc.intent;

public class EventLogout {
    private final int result;
    private final int cause;

    public EventLogout(int result, int cause) {
        this.result = result;
        this.cause = cause;
    }

    public int getResult() {
        return result;
    }

    public int getCause() {
        return cause;
    }
}
