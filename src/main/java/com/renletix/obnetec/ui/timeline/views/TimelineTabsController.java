package com.renletix.obnetec.ui.timeline.views;

/**
 * Timeline category tabs; reports back to its TimelineTabsListener.
 */
public final class TimelineTabsController {

    /**
     * Implemented by TimelineActivity; callers cast the listener back to it.
     */
    public interface TimelineTabsListener {

    }
}
