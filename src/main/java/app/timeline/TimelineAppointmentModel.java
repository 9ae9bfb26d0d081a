/*
 * Base for timeline appointment entries. It passes the common values to TimelineItem and keeps its
 * own copies, which its overridable getters return. TimelineAppointmentFutureModel leaves
 * getDocTypeId to this class, and TimelineAppointmentPreviousModel leaves getPhoneNumber to it, so
 * those calls read the values stored here.
 */
package app.timeline;

import java.util.Date;

public class TimelineAppointmentModel extends TimelineItem {
    public final String uniqueId2;
    public final int docTypeId2;
    public final int memberIdCode2;
    public final String memberId2;
    public final Date itemDate2;
    public final boolean isRead2;
    public final String phoneNumber2;

    /**
     * Not final, so the two appointment subclasses can extend it and replace the getters.
     */
    public TimelineAppointmentModel(String uniqueId, int docTypeId, int memberIdCode, String memberId, Date itemDate, boolean isRead, String serviceProviderTitle, String serviceProviderName, String serviceName, String phoneNumber) {
        super(uniqueId, docTypeId, memberIdCode, memberId, itemDate, isRead, phoneNumber);
        this.uniqueId2 = uniqueId;
        this.docTypeId2 = docTypeId;
        this.memberIdCode2 = memberIdCode;
        this.memberId2 = memberId;
        this.itemDate2 = itemDate;
        this.isRead2 = isRead;
        this.phoneNumber2 = phoneNumber;
    }

    /**
     * Subclasses that keep this getter get the docTypeId passed to super, which is 1 for
     * TimelineAppointmentFutureModel.
     */
    @Override
    public int getDocTypeId() {
        return this.docTypeId2;
    }

    @Override
    public Date getItemDate() {
        return this.itemDate2;
    }

    @Override
    public String getMemberId() {
        return this.memberId2;
    }

    @Override
    public int getMemberIdCode() {
        return this.memberIdCode2;
    }

    /**
     * Returns null for TimelineAppointmentPreviousModel, which passes null as the phone number.
     */
    @Override
    public String getPhoneNumber() {
        return this.phoneNumber2;
    }

    @Override
    public String getUniqueId() {
        return this.uniqueId2;
    }

    @Override
    public boolean isRead() {
        return this.isRead2;
    }
}
