/*
 * Base for the drug timeline entities. Its constructor forwards fifteen of its sixteen values to
 * TimelineEntity and keeps all sixteen in its own fields, which its getters return.
 * splitRecordUniqueId is the one value not passed upward; it is stored here and exposed through
 * getSplitRecordUniqueId, which each shown subclass overrides.
 */
package app.timeline2;

import java.util.Date;

/**
 * Not final and defines no equals or hashCode of its own, so value comparison comes from the
 * subclasses.
 */
public class TimelineDrugEntity extends TimelineEntity {

    /**
     * Not passed to the TimelineEntity constructor; it is kept here and again in each subclass.
     */
    public final String splitRecordUniqueId;

    public final Integer docId5;

    public final String entityId5;

    public final String memberId16;

    public final Date itemDate16;

    public final String dateToDisplay5;

    /**
     * memberName5, barColor5, isRead15 and totalCasesInRequest5 are not final and can be
     * reassigned after construction. That affects only this class's getters.
     */
    public String memberName5;

    public final String title10;

    public final String subTitle5;

    public final boolean hasAttachment5;

    public final String status5;

    public final Boolean showPermanentMedication5;

    public final boolean showArrow5;

    public Integer barColor5;

    public boolean isRead15;

    public String totalCasesInRequest5;

    @Override
    public Integer getBarColor() {
        return this.barColor5;
    }

    @Override
    public Integer getDocId() {
        return this.docId5;
    }

    @Override
    public String getEntityId() {
        return this.entityId5;
    }

    @Override
    public boolean getHasAttachment() {
        return this.hasAttachment5;
    }

    @Override
    public String getMemberId() {
        return this.memberId16;
    }

    @Override
    public Date getItemDate() {
        return this.itemDate16;
    }

    @Override
    public String getDateToDisplay() {
        return this.dateToDisplay5;
    }

    @Override
    public String getMemberName() {
        return this.memberName5;
    }

    @Override
    public String getTitle() {
        return this.title10;
    }

    @Override
    public String getSubTitle() {
        return this.subTitle5;
    }

    @Override
    public String getStatus() {
        return this.status5;
    }

    @Override
    public Boolean getShowPermanentMedication() {
        return this.showPermanentMedication5;
    }

    @Override
    public boolean getShowArrow() {
        return this.showArrow5;
    }

    @Override
    public boolean isRead() {
        return this.isRead15;
    }

    /**
     * Each shown subclass overrides this method to return its own copy, so on those objects this
     * body is not reached.
     */
    public String getSplitRecordUniqueId() {
        return this.splitRecordUniqueId;
    }

    @Override
    public String getTotalCasesInRequest() {
        return this.totalCasesInRequest5;
    }

    /**
     * Stores every argument by reference, with no checks or copies, so null is accepted for each
     * reference parameter.
     */
    public TimelineDrugEntity(String splitRecordUniqueId, Integer docId, String entityId, String memberId,
                              Date itemDate, String dateToDisplay, String memberName, String title,
                              String subTitle, boolean hasAttachment, String status,
                              Boolean showPermanentMedication, boolean showArrow, Integer barColor, boolean isRead,
                              String totalCasesInRequest) {
        // Runs before the field assignments below and leaves out splitRecordUniqueId, the only
        // argument TimelineEntity does not receive.
        super(docId, entityId, memberId, itemDate, dateToDisplay, memberName, title, subTitle, hasAttachment, status,
                showPermanentMedication, showArrow, barColor, isRead, totalCasesInRequest);
        this.splitRecordUniqueId = splitRecordUniqueId;
        this.docId5 = docId;
        this.entityId5 = entityId;
        this.memberId16 = memberId;
        this.itemDate16 = itemDate;
        this.dateToDisplay5 = dateToDisplay;
        this.memberName5 = memberName;
        this.title10 = title;
        this.subTitle5 = subTitle;
        this.hasAttachment5 = hasAttachment;
        this.status5 = status;
        this.showPermanentMedication5 = showPermanentMedication;
        this.showArrow5 = showArrow;
        this.barColor5 = barColor;
        this.isRead15 = isRead;
        this.totalCasesInRequest5 = totalCasesInRequest;
    }
}
