package com.renletix.obnetec.ui.timeline.views;

/**
 * Visit summary app bar of the timeline screen; reports back to its VisitSummaryListener.
 */
public final class VisitSummaryController {

    /**
     * Implemented by TimelineActivity; callers cast the listener back to it.
     */
    public interface VisitSummaryListener {

    }
}
