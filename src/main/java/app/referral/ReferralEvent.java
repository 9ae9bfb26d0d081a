/*
 * Events the referral flow's steps report; each constant carries a flow category, NONE until set,
 * and a handled flag.
 */
package app.referral;

public enum ReferralEvent {
    REFERRAL_DETAILS_COLLECTION_COMPLETED,
    DATE_AND_PLACE_COLLECTION_COMPLETED,
    ADDITIONAL_DETAILS_COMPLETED,
    TEXT_INPUT_COMPLETED,
    REFERRAL_DETAILS_COLLECTION_CANCELED,
    DATE_AND_PLACE_COLLECTION_CANCELED,
    ADDITIONAL_DETAILS_CANCELED,
    TEXT_INPUT_CANCELED,
    PREFERRED_PLACE_COMPLETED,
    SELECT_LOCATION_FROM_PREFERRED_PLACES,
    SHOW_GUIDELINES_REQUESTED,
    AUTO_COMPLETE_SEARCH_FINISHED,
    SHOW_TEXT_INPUT_REQUEST,
    MOBILITY_ACCESSORY_STAGE1_BACK,
    MOBILITY_ACCESSORY_STAGE2_BACK;

    /**
     * Each constant is one shared instance, so a category written here stays for every later
     * reader until overwritten.
     */
    public EventKind category;
    public boolean isHandled;

    public enum EventKind {
        NONE,
        OBLIGATION,
        MOBILITY_ACCESSORY
    }

    ReferralEvent() {
        this.category = EventKind.NONE;
    }
}
