/*
 * Holds one expired-drug timeline entry. The shared timeline fields go to the TimelineItem2 base,
 * the drug and provider fields stay here, and read-only properties expose them under the
 * medication info screen's names. It is passed between Android components as a Parcelable:
 * writeToParcel writes every field in a fixed order, and CREATOR rebuilds the object through the
 * Parcel constructor, which reads them back in that same order.
 */
package app.timeline

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TimelineDrugExpiredModel constructor(
    override val uniqueId: String,
    override val docTypeId: Int,
    override val memberIdCode: Int,
    override val memberId: String,
    override val itemDate: Date,
    override val isRead: Boolean,
    override val largoCode: String,
    override val prescriptionNumber: String?,
    override val clicksVisitNumber: String,
    override val splitRecordUniqueId: String?,
    val drugName: String?,
    val providerName: String,
    val cancellationStatus: Int,
    val dispensedStatus: Int,
    val fileLink: String?,
    val providerSpecialization: String?,
    val providerTitle: String?,
    val prescriptionInstructions: String?,
    val isDigital: Boolean,
    val isPermanentDrug: Boolean,
    val dispenseId: String?
) : TimelineItem2(
    uniqueId, docTypeId, memberIdCode, memberId,
    itemDate, isRead, largoCode, prescriptionNumber,
    clicksVisitNumber, splitRecordUniqueId
), Parcelable {

    /**
     * Reads must match writeToParcel's order exactly, or values land in the wrong fields. A null
     * read where the type is non-null throws at the !! operator. Booleans come back as ints, where
     * only 1 means true.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readSerializable() as Date,
        1 == source.readInt(),
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readString()
    )

    // The medication info screen's names for this item's data; an expired item carries no
    // description, dosage, quantity or pharmacy.
    val drugDescription: String? get() = null
    val dosageText: String? get() = null
    /**
     * The drug code shown is the largoCode value.
     */
    val drugCode: String get() = largoCode
    val doctorName: String get() = providerName
    val instructions: String? get() = prescriptionInstructions
    val quantity: Double? get() = null
    val quantityUnit: String? get() = null
    val pharmacyName: String? get() = null
    /**
     * Both expirationDate and date give itemDate, so for an expired item the entry date is the
     * expiry date.
     */
    val expirationDate: Date get() = itemDate
    val date: Date get() = itemDate
    val title: String? get() = providerTitle
    val subtitle: String? get() = providerSpecialization
    /**
     * Only dispensedStatus is exposed as the status; cancellationStatus has no accessor here.
     */
    val status: Int get() = dispensedStatus

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(uniqueId)
        writeInt(docTypeId)
        writeInt(memberIdCode)
        writeString(memberId)
        // Date goes in as a Serializable, and the Parcel constructor casts it back to Date.
        writeSerializable(itemDate)
        // Booleans are stored as 1 or 0 ints.
        writeInt((if (isRead) 1 else 0))
        writeString(largoCode)
        writeString(prescriptionNumber)
        writeString(clicksVisitNumber)
        writeString(splitRecordUniqueId)
        writeString(drugName)
        writeString(providerName)
        writeInt(cancellationStatus)
        writeInt(dispensedStatus)
        writeString(fileLink)
        writeString(providerSpecialization)
        writeString(providerTitle)
        writeString(prescriptionInstructions)
        writeInt((if (isDigital) 1 else 0))
        writeInt((if (isPermanentDrug) 1 else 0))
        writeString(dispenseId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineDrugExpiredModel> = object : Parcelable.Creator<TimelineDrugExpiredModel> {
            override fun createFromParcel(source: Parcel): TimelineDrugExpiredModel = TimelineDrugExpiredModel(source)
            // The array holds only nulls, which the framework then fills.
            override fun newArray(size: Int): Array<TimelineDrugExpiredModel?> = arrayOfNulls(size)
        }
    }

}
