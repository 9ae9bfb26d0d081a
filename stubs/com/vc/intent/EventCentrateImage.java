// Stand-in for the video-call engine SDK (com.vc, not served by any registry): an EventBus event of the engine.
package com.vc.intent;

public class EventCentrateImage {
    private final int x;
    private final int y;

    public EventCentrateImage(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
