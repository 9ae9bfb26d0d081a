/*
 * Builds a test-result timeline row from a mutable Builder: the constructor hands the shared row
 * values to TimelineEntity and keeps the category code and name itself; toString prints only a
 * subset of the fields.
 */
package app.timeline2;

/**
 * A test-result row of the timeline. Besides the common row values it keeps the test category's
 * code and name.
 */
public final class TimelineTestResultEntity extends TimelineEntity {
    public final int testResultCode;
    public final String categoryName;

    /**
     * The caller fills this field by field before passing it to the constructor; unset object
     * fields reach the row as null, and testResultCode as 0.
     */
    public static final class Builder {
        public Integer docId;
        public String entityId;
        public String memberId;
        public java.util.Date itemDate;
        public String dateToDisplay;
        public String patientName;
        public String mainTitle;
        public String subTitle;
        public boolean hasAttachment;
        public String status;
        public boolean showArrow;
        public Integer barColor;
        public boolean isRead;
        public int testResultCode;
        public String categoryName;
    }

    public TimelineTestResultEntity(Builder builder) {
        // patientName and mainTitle go where TimelineAppointmentFuture passes memberName and
        // title, and showArrow takes the slot it fills with hasAttachment.
        super(builder.docId, builder.entityId, builder.memberId, builder.itemDate, builder.dateToDisplay, builder.patientName,
                builder.mainTitle, builder.subTitle, builder.hasAttachment, builder.status, null, builder.showArrow,
                builder.barColor, builder.isRead, null);
        this.testResultCode = builder.testResultCode;
        this.categoryName = builder.categoryName;
    }

    @Override
    public String toString() {
        return "TimelineTestResultEntity(docId=" + docId + ", entityId=" + entityId + ", itemDate=" + itemDate + ", title="
                + title + ", testResultCode=" + testResultCode + ", categoryName=" + categoryName + ')';
    }
}
