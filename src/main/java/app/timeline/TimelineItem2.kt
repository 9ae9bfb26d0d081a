/*
 * Holds the timeline fields shared by item types such as TimelineDrugDispensedModel and carries
 * them through Android parcels. The constructor hands six values to TimelineItem, with null as its
 * last argument, and keeps four as open properties that subclasses can override. The Parcel
 * constructor and writeToParcel must keep the same ten-field order, and the subclass repeats that
 * order as its own prefix.
 */
package app.timeline

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * An item about to display on the timeline
 */
open class TimelineItem2(
        uniqueId: String,
        docTypeId: Int,
        memberIdCode: Int,
        memberId: String,
        itemDate: Date,
        isRead: Boolean,
        open val largoCode: String,
        open val prescriptionNumber: String?,
        open val clicksVisitNumber: String?,
        open val splitRecordUniqueId: String?

) : TimelineItem(uniqueId, docTypeId, memberIdCode, memberId, itemDate, isRead, null), Parcelable {

    /**
     * Reads back what writeToParcel wrote, in the same order. Each !! read throws if a required
     * string was written as null.
     */
    constructor(source: Parcel) : this(
            uniqueId = source.readString()!!,
            docTypeId = source.readInt(),
            memberIdCode = source.readInt(),
            memberId = source.readString()!!,
            itemDate = source.readSerializable() as Date,
            isRead = source.readInt() == TRUE_VALUE,
            largoCode = source.readString()!!,
            prescriptionNumber = source.readString(),
            clicksVisitNumber = source.readString(),
            splitRecordUniqueId = source.readString(),
    )

    /**
     * Changing this order means changing the Parcel constructor here and both methods in every
     * subclass.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(uniqueId)
        writeInt(docTypeId)
        writeInt(memberIdCode)
        writeString(memberId)
        writeSerializable(itemDate)
        writeInt(if (isRead) TRUE_VALUE else FALSE_VALUE)
        writeString(largoCode)
        writeString(prescriptionNumber)
        writeString(clicksVisitNumber)
        writeString(splitRecordUniqueId)
    }

    override fun describeContents() = 0

    companion object {
        private const val TRUE_VALUE = 1
        private const val FALSE_VALUE = 0
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItem2> = object : Parcelable.Creator<TimelineItem2> {
            override fun createFromParcel(source: Parcel): TimelineItem2 = TimelineItem2(source)
            override fun newArray(size: Int): Array<TimelineItem2?> = arrayOfNulls(size)
        }
    }
}
