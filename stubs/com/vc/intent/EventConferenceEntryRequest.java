// Stand-in for the video-call engine SDK (com.vc, not served by any registry): an EventBus event of the engine.
package com.vc.intent;

public class EventConferenceEntryRequest {
    private final String peerId;

    public EventConferenceEntryRequest(String peerId) {
        this.peerId = peerId;
    }
}
