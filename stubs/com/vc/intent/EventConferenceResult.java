// Stand-in for the video-call engine SDK (com.vc, not served by any registry): an EventBus event of the engine.
package com.vc.intent;

public class EventConferenceResult {
    private final int result;

    public EventConferenceResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
