// Stand-in for the video-call engine SDK (com.vc, not served by any registry): an EventBus event of the engine.
package com.vc.intent;

public class EventFSMStateChanged {
    private final int oldState;
    private final int newState;

    public EventFSMStateChanged(int oldState, int newState) {
        this.oldState = oldState;
        this.newState = newState;
    }

    public int getOldState() {
        return oldState;
    }

    public int getNewState() {
        return newState;
    }
}
