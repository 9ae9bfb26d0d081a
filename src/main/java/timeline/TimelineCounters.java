package timeline;

import com.renletix.obnetec.R;

import requests.RequirementsListMapper;

/**
 * The values NotificationCounts hands ResultsConsumer for the test results tab (a primary and a
 * secondary one, each with its alternate; NotificationCounts' flag picks it): DialogAction.COMBINER
 * makes the secondary the type sheet's title string and the primary its icon, the alternates the
 * year sheet's.
 */
public final class TimelineCounters {
    public int primaryCount = R.drawable.labs_sdk_test_results_filter_icon;
    public int alternatePrimaryCount = R.drawable.labs_sdk_test_results_filter_icon;
    public int secondaryCount = R.string.filter_label;
    public int alternateSecondaryCount = R.string.filter_label;
    /** Builds each category's type filter choices for the bottom sheet. */
    public final RequirementsListMapper requirementsMapper;

    public TimelineCounters(app.filter.FilterItemProvider filterItemProvider) {
        requirementsMapper = new RequirementsListMapper(filterItemProvider);
    }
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
