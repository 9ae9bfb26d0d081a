package com.renletix.obnetec.ui.timeline.views;

/**
 * Side drawer of the timeline screen; reports back to its DrawerHost.
 */
public final class TimelineDrawerController {

    /**
     * Implemented by TimelineActivity; callers cast the listener back to it.
     */
    public interface DrawerHost {

    }
}
