package doctortracking;

/**
 * Names the analytics event of a click on a doctor request section screen. The name is the event
 * and the section type, for example "CONTINUE_BUTTON_CLICK:3".
 */
public final class RequestTracker {

    public enum Event {
        CONTINUE_BUTTON_CLICK,
        DISCARD_CHANGES_POP_UP_CLICK_OUT,
        DISCARD_CHANGES_POP_UP_CLICK_STAY,
        DISCARD_CHANGES_POP_UP_LOADING
    }

    public final String getEventName(int sectionType, Event event) {
        return event == null ? null : event.name() + ":" + sectionType;
    }
}
