package app.timeline;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

/**
 * Base for timeline entries. Its getters are not final, and each subclass overrides them to return
 * its own stored copies.
 */
public abstract class TimelineItem {
    public static final int PAGE_SIZE = 8;
    private final String uniqueId;
    private final int docTypeId;
    private final int memberIdCode;
    private final String memberId;
    private final Date itemDate;
    private final boolean isRead;
    private final String phoneNumber;

    /**
     * Values are stored as given with no null checks, so a null uniqueId, memberId or itemDate
     * passes through to the getters.
     */
    public TimelineItem(String uniqueId, int docTypeId, int memberIdCode, String memberId, Date itemDate, boolean isRead, String phoneNumber) {
        this.uniqueId = uniqueId;
        this.docTypeId = docTypeId;
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
        this.itemDate = itemDate;
        this.isRead = isRead;
        this.phoneNumber = phoneNumber;
    }

    // Bit 0x40 of the mask leaves the phone number at its default, null.
    public TimelineItem(String uniqueId, int docTypeId, int memberIdCode, String memberId, Date itemDate, boolean isRead, String phoneNumber, int mask, DefaultConstructorMarker marker) {
        // Only bit 0x40 of the mask is tested, and every other bit leaves its value as passed. The
        // marker argument is never read.
        this(uniqueId, docTypeId, memberIdCode, memberId, itemDate, isRead, (mask & 64) != 0 ? null : phoneNumber);
    }

    public int getDocTypeId() {
        return this.docTypeId;
    }

    public Date getItemDate() {
        return this.itemDate;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public int getMemberIdCode() {
        return this.memberIdCode;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public boolean isRead() {
        return this.isRead;
    }
}
