package com.renletix.obnetec.ui.timeline.views;

/**
 * Family member picker of the timeline screen; reports back to its MemberPickerListener.
 */
public final class MemberPickerController {

    /**
     * Implemented by TimelineActivity; callers cast the listener back to it.
     */
    public interface MemberPickerListener {

    }
}
