/*
 * Holds one selectable option of a bottom sheet: a filter id, its title, a selection flag and
 * three optional narrowing values. The five constructors chain down to the last one, each filling
 * in one more default, and equality, hashing and the text form all cover the same six fields.
 */
package app.timeline2;

import app.common.StringBuilders;
import app.parcel.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TestResultBottomSheetItem extends BottomSheetItem {
    public int filterId;
    public final String title;
    public boolean isSelected;
    public int testResultTypeCode;
    public int yearFilter;
    public String categoryName;


    /**
     * Shortest form: the item starts unselected, and the chain below sets testResultTypeCode and
     * yearFilter to -1 and leaves categoryName null.
     */
    public TestResultBottomSheetItem(int filterId, String title) {
        this(filterId, title, false);
    }

    public TestResultBottomSheetItem(int filterId, String title, boolean isSelected) {
        this(filterId, title, isSelected, -1);
    }

    public TestResultBottomSheetItem(int filterId, String title, boolean isSelected, int testResultTypeCode) {
        this(filterId, title, isSelected, testResultTypeCode, -1);
    }

    public TestResultBottomSheetItem(int filterId, String title, boolean isSelected, int testResultTypeCode, int yearFilter) {
        this(filterId, title, isSelected, testResultTypeCode, yearFilter, null);
    }

    /**
     * Rejects a null title with an exception before any field is set; categoryName may stay null.
     */
    public TestResultBottomSheetItem(int filterId, String title, boolean isSelected, int testResultTypeCode, int yearFilterId, String categoryName) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        this.filterId = filterId;
        this.title = title;
        this.isSelected = isSelected;
        this.testResultTypeCode = testResultTypeCode;
        this.yearFilter = yearFilterId;
        this.categoryName = categoryName;
    }

    /**
     * setSelected changes isSelected, which both equals and hashCode read, so toggling an item
     * while it is held in a hash-based set or used as a map key changes how it is found.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TestResultBottomSheetItem)) {
            return false;
        }
        TestResultBottomSheetItem other = (TestResultBottomSheetItem) o;
        return filterId == other.filterId
                && Intrinsics.areEqual(title, other.title)
                && isSelected == other.isSelected
                && testResultTypeCode == other.testResultTypeCode
                && yearFilter == other.yearFilter
                && Intrinsics.areEqual(categoryName, other.categoryName);
    }

    @Override
    public int hashCode() {
        // Seeds the hash from title and filterId * 31 through StringBuilders.addHash, then folds
        // in isSelected as 1 or 0, the two codes and categoryName, with a null categoryName adding
        // 0.
        int result = StringBuilders.addHash(title, filterId * 31, 31);
        result = (((result + (isSelected ? 1 : 0)) * 31 + testResultTypeCode) * 31 + yearFilter) * 31;
        return result + (categoryName == null ? 0 : categoryName.hashCode());
    }

    @Override
    public String toString() {
        return ViewUtils.appendChar(StringBuilders.of("TimelineTestResultBottomSheetItem(filterId=")
                .append(filterId).append(", title=").append(title)
                .append(", isSelected=").append(isSelected).append(", testResultTypeCode=").append(testResultTypeCode)
                .append(", yearFilter=").append(yearFilter).append(", categoryName="), categoryName, ')');
    }

    @Override
    public int getFilterId() {
        return filterId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
