/*
 * Base timeline row that holds the fields shared by every entry type and always reports
 * FilterBase.timelineItem as its filter id through FilterIdentifiable. Its getters are non-final,
 * so subclasses can override them to read their own storage. getCategory goes through getDocId and
 * so follows such an override.
 */
package app.timeline2;

import java.util.Date;

/**
 * No equals or hashCode is defined here, so plain instances compare by identity.
 */
public class TimelineEntity implements FilterIdentifiable {
    public final Integer docId;

    /**
     * Final and constant: every entry, whatever its subclass, is an entry row.
     */
    @Override
    public final FilterBase getFilterId() {
        return FilterBase.timelineItem;
    }

    public Integer getDocId() {
        return this.docId;
    }

    /** The timeline category id (TimelineCategory.categoryId) of the entity, which is its doc type id. */
    public Integer getCategory() {
        // Calls the overridable getDocId instead of reading docId, so a subclass that overrides
        // getDocId also changes the category.
        return getDocId();
    }

    public final String entityId;

    public String getEntityId() {
        return this.entityId;
    }

    public final String memberId;

    public String getMemberId() {
        return this.memberId;
    }

    public final Date itemDate;

    public Date getItemDate() {
        return this.itemDate;
    }

    public final String dateToDisplay;

    public String getDateToDisplay() {
        return this.dateToDisplay;
    }

    /**
     * memberName, barColor, isRead and totalCasesInRequest are mutable public fields. The other
     * fields are final and fixed at construction.
     */
    public String memberName;

    public String getMemberName() {
        return this.memberName;
    }

    public final String title;

    public String getTitle() {
        return this.title;
    }

    public final String subTitle;

    public String getSubTitle() {
        return this.subTitle;
    }

    public final boolean hasAttachment;

    public boolean getHasAttachment() {
        return this.hasAttachment;
    }

    public final String status;

    public String getStatus() {
        return this.status;
    }

    public final Boolean showPermanentMedication;

    public Boolean getShowPermanentMedication() {
        return this.showPermanentMedication;
    }

    public final boolean showArrow;

    public boolean getShowArrow() {
        return this.showArrow;
    }

    public Integer barColor;

    public Integer getBarColor() {
        return this.barColor;
    }

    public boolean isRead;

    public boolean isRead() {
        return this.isRead;
    }

    public String totalCasesInRequest;

    public String getTotalCasesInRequest() {
        return this.totalCasesInRequest;
    }

    /**
     * Stores every argument as given, with no null checks. The Date reference is kept, not cloned.
     */
    public TimelineEntity(Integer docId, String entityId, String memberId, Date itemDate, String dateToDisplay, String memberName, String title, String subTitle, boolean hasAttachment, String status, Boolean showPermanentMedication, boolean showArrow, Integer barColor, boolean isRead, String totalCasesInRequest) {
        this.docId = docId;
        this.entityId = entityId;
        this.memberId = memberId;
        this.itemDate = itemDate;
        this.dateToDisplay = dateToDisplay;
        this.memberName = memberName;
        this.title = title;
        this.subTitle = subTitle;
        this.hasAttachment = hasAttachment;
        this.status = status;
        this.showPermanentMedication = showPermanentMedication;
        this.showArrow = showArrow;
        this.barColor = barColor;
        this.isRead = isRead;
        this.totalCasesInRequest = totalCasesInRequest;
    }
}
