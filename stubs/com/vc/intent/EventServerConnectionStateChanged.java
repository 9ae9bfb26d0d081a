// Stand-in for the video-call engine SDK (com.vc, not served by any registry): an EventBus event of the engine.
package com.vc.intent;

public class EventServerConnectionStateChanged {
    private final com.vc.data.enums.ConnectionEvents connectEvent;
    private final int result;

    public EventServerConnectionStateChanged(com.vc.data.enums.ConnectionEvents connectEvent, int result) {
        this.connectEvent = connectEvent;
        this.result = result;
    }

    public com.vc.data.enums.ConnectionEvents getConnectEvent() {
        return connectEvent;
    }

    public int getResult() {
        return result;
    }
}
