/*
 * Holds one prescription-drug timeline entry and lets Android pass it between components as a
 * Parcelable. The first ten constructor values go to TimelineItem2, and the others stay on this
 * class. writeToParcel flattens all twenty-two values in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package app.timeline

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TimelineDrugValidModel(
    override val uniqueId: String,
    override val docTypeId: Int,
    override val memberIdCode: Int,
    override val memberId: String,
    override val itemDate: Date,
    override val isRead: Boolean,
    override val largoCode: String,
    override val prescriptionNumber: String,
    override val clicksVisitNumber: String,
    override val splitRecordUniqueId: String?,
    val fromDate: Date,
    val toDate: Date,
    val drugName: String?,
    val providerName: String,
    val cancellationStatus: Int,
    val dispensedStatus: Int,
    val fileLink: String?,
    val providerSpecialization: String?,
    val providerTitle: String?,
    val prescriptionInstructions: String?,
    val isDigital: Boolean,
    val isPermanentDrug: Boolean
) :
    TimelineItem2(
        uniqueId,
        docTypeId,
        memberIdCode,
        memberId,
        itemDate,
        isRead,
        largoCode,
        prescriptionNumber,
        clicksVisitNumber,
        splitRecordUniqueId
    ), Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, so reordering or adding a field
     * on one side only shifts every later read. Slots read with !! throw NullPointerException if a
     * null string was written there.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readSerializable() as Date,
        1 == source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readSerializable() as Date,
        source.readSerializable() as Date,
        source.readString(),
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readString() as String?,
        source.readString(),
        source.readString(),
        source.readString(),
        1 == source.readInt(),
        1 == source.readInt()
    )

    override fun describeContents() = 0

    /**
     * Booleans are written as 1 or 0 and decoded by comparing with 1. Dates travel as Serializable
     * objects rather than as epoch numbers.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uniqueId)
        dest.writeInt(docTypeId)
        dest.writeInt(memberIdCode)
        dest.writeString(memberId)
        dest.writeSerializable(itemDate)
        dest.writeInt((if (isRead) 1 else 0))
        dest.writeString(largoCode)
        dest.writeString(prescriptionNumber)
        dest.writeString(clicksVisitNumber)
        // This nullable id and the nullable strings below are read back without !!, so a null
        // round-trips as null.
        dest.writeString(splitRecordUniqueId)
        dest.writeSerializable(fromDate)
        dest.writeSerializable(toDate)
        dest.writeString(drugName)
        dest.writeString(providerName)
        dest.writeInt(cancellationStatus)
        dest.writeInt(dispensedStatus)
        dest.writeString(fileLink)
        dest.writeString(providerSpecialization)
        dest.writeString(providerTitle)
        dest.writeString(prescriptionInstructions)
        dest.writeInt((if (isDigital) 1 else 0))
        dest.writeInt((if (isPermanentDrug) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineDrugValidModel?> =
            object : Parcelable.Creator<TimelineDrugValidModel?> {
                override fun createFromParcel(source: Parcel) = TimelineDrugValidModel(source)

                // Returns an array of the requested size with every slot null, for the caller to
                // fill.
                override fun newArray(size: Int) = arrayOfNulls<TimelineDrugValidModel?>(size)
            }
    }
}
