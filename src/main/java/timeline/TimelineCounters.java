package timeline;

import com.renletix.obnetec.R;

import requests.RequirementsListMapper;

/**
 * The timeline's unread counters as NotificationCounts reads them: a primary and a secondary
 * count, each with its alternate (NotificationCounts' flag picks it).
 */
public final class TimelineCounters {
    public int primaryCount;
    public int alternatePrimaryCount;
    public int secondaryCount;
    public int alternateSecondaryCount;
    /** Builds each category's type filter choices for the bottom sheet. */
    public final RequirementsListMapper requirementsMapper = new RequirementsListMapper();
    /*
     * Per category tab (ResultsConsumer, by TimelineCategory ordinal; 3 is test results, built
     * apart): *CategoryCount is the tab's title string and *CategoryItems its icon drawable.
     */
    public int firstCategoryCount = R.string.drugs;
    public int firstCategoryItems = R.drawable.img_drugs_active;
    public int secondCategoryCount = R.string.all_appointments;
    public int secondCategoryItems = R.drawable.img_appointments_active;
    public int thirdCategoryCount = R.string.all_requests_and_messages;
    public int thirdCategoryItems = R.drawable.empty_timeline_record;
    public int fifthCategoryCount = R.string.add_files_request;
    public int fifthCategoryItems = R.drawable.ic_medicine_approval_request;
    public int sixthCategoryCount = R.string.appointment_approval_header;
    public int sixthCategoryItems = R.drawable.ic_medicine_approval_request_span;
}
