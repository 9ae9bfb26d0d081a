// Stand-in for the video-call engine SDK (com.vc, not served by any registry): an EventBus event of the engine.
package com.vc.intent;

public class EventConferenceFinish {
    private final int duration;

    public EventConferenceFinish(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
