package app.timeline

import kotlin.jvm.internal.DefaultConstructorMarker
import java.util.Date

/**
 * Base for timeline entries. Its properties are open, and each subclass overrides them to return
 * its own stored copies. Values are stored as given with no null checks, so a null uniqueId,
 * memberId or itemDate passes through.
 */
abstract class TimelineItem(
    open val uniqueId: String?,
    open val docTypeId: Int,
    open val memberIdCode: Int,
    open val memberId: String?,
    open val itemDate: Date?,
    open val isRead: Boolean,
    open val phoneNumber: String?
) {

    // Bit 0x40 of the mask leaves the phone number at its default, null; the marker is never read.
    constructor(
        uniqueId: String?, docTypeId: Int, memberIdCode: Int, memberId: String?, itemDate: Date?, isRead: Boolean,
        phoneNumber: String?, mask: Int, marker: DefaultConstructorMarker?
    ) : this(uniqueId, docTypeId, memberIdCode, memberId, itemDate, isRead, if (mask and 64 != 0) null else phoneNumber)

    companion object {
        const val PAGE_SIZE = 8
    }
}
