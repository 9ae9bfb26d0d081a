package app.timeline2;

/**
 * What the timeline toolbar shows of the chosen filter: the type (title and filter id) and,
 * when shown, the year under it. A year filter of -1 means no year is chosen.
 */
public final class ToolbarFilterItem {

    public boolean shouldShowType;
    public boolean shouldShowYear;
    public String typeTitle;
    public String yearTitle;
    public int typeFilterId;
    public int yearFilter = -1;
    public int testResultTypeCode;
    public String testResultCategoryName;
    public boolean hasTestResults;
}
