package analytics;

/**
 * Names the analytics event of a click on a section of the doctor request summary. The name is
 * the event and the section type, for example "SUMMARY_NEW_SPECIFIC_SECTION_CLICK:3".
 */
public final class SummaryAnalytics {

    public enum ClickEvent {
        SUMMARY_NEW_SPECIFIC_SECTION_CLICK,
        SUMMARY_NEW_SPECIFIC_SECTION_EDIT_MODE_CLICK,
        SUMMARY_EDIT_AWAITING_SPECIFIC_SECTION_NEW_REQUEST_CLICK,
        SUMMARY_EDIT_AWAITING_SPECIFIC_SECTION_EDIT_MODE_CLICK,
        SUMMARY_CLOSE_AWAITING_SPECIFIC_SECTION_NEW_REQUEST_CLICK,
        SUMMARY_CLOSE_AWAITING_SPECIFIC_SECTION_EDIT_MODE_CLICK
    }

    public final String getEventId(int sectionType, ClickEvent event) {
        return event.name() + ":" + sectionType;
    }
}
