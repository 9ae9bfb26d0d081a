/*
 * Holds one dispensed-medication timeline entry and lets Android pass it between components as a
 * Parcel. The Parcel constructor and writeToParcel handle the same fields in the same order. The
 * ten TimelineItem2 fields come first, then the dispensing fields, so adding or moving a field
 * means changing both. Booleans travel as the ints 1 and 0, and nullable numbers go through
 * writeValue and readValue so that null survives the round trip. CREATOR is where Android starts
 * when rebuilding the object, and the getters near the end expose existing fields under other
 * names.
 */
package app.timeline

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * The first ten parameters override the parent's open properties and are also passed to the
 * TimelineItem2 constructor. The data-class equals, hashCode and copy cover all twenty-four
 * constructor properties.
 */
data class TimelineDrugDispensedModel(
    override val uniqueId: String,
    override val docTypeId: Int,
    override val memberIdCode: Int,
    override val memberId: String,
    override val itemDate: Date,
    override val isRead: Boolean,
    override val largoCode: String,
    override val prescriptionNumber: String?,
    override val clicksVisitNumber: String?,
    override val splitRecordUniqueId: String?,
    val drugName: String?,
    val dispensedId: String,
    val dispensedLine: String,
    val cancellationStatus: Int?,
    val dispensedStatus: Int?,
    val fileLink: String?,
    val providerTitle: String?,
    val providerName: String?,
    val providerSpecialization: String?,
    val dispensedPharmacy: String?,
    val dispensedUnits: Double?,
    val drugInstructions: String?, // The instruction for drug use
    val isDigital: Boolean,
    val isPermanentDrug : Boolean
) : TimelineItem2(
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
) {

    /**
     * Reads in exactly the order writeToParcel writes, and any mismatch shifts every later field.
     * Each !! read throws NullPointerException if a required string arrives as null. Comparing
     * readInt() with 1 rebuilds each Boolean, so any stored value other than 1 reads as false.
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
            drugName = source.readString(),
            dispensedId = source.readString()!!,
            dispensedLine = source.readString()!!,
            cancellationStatus = source.readValue(Int::class.java.classLoader) as Int?,
            dispensedStatus = source.readValue(Int::class.java.classLoader) as Int?,
            fileLink = source.readString(),
            providerTitle = source.readString(),
            providerName = source.readString(),
            providerSpecialization = source.readString(),
            dispensedPharmacy = source.readString(),
            dispensedUnits = source.readValue(Int::class.java.classLoader) as Double?,
            drugInstructions = source.readString(),
            isDigital = source.readInt() == TRUE_VALUE,
            isPermanentDrug = source.readInt() == TRUE_VALUE
    )

    /**
     * with(dest) sends every call to the parcel. The first ten writes match
     * TimelineItem2.writeToParcel field for field, so both classes share the same parcel prefix.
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
        writeString(drugName)
        writeString(dispensedId)
        writeString(dispensedLine)
        // writeValue stores a type tag with the value, so a null Int? is written and read back as
        // null instead of a default number.
        writeValue(cancellationStatus)
        writeValue(dispensedStatus)
        writeString(fileLink)
        writeString(providerTitle)
        writeString(providerName)
        writeString(providerSpecialization)
        writeString(dispensedPharmacy)
        writeValue(dispensedUnits)
        writeString(drugInstructions)
        writeInt(if (isDigital) TRUE_VALUE else FALSE_VALUE)
        writeInt(if (isPermanentDrug) TRUE_VALUE else FALSE_VALUE)
    }

    // The medication info screen's names for this item's data; a dispensed item carries no
    // description, dosage, unit or classification.
    val drugDescription: String? get() = null
    /**
     * These getters are computed on each access and store nothing of their own. For example, date
     * and purchaseDate both return itemDate, and quantity and dispensedAmount both return
     * dispensedUnits.
     */
    val dosageText: String? get() = null
    val drugCode: String get() = largoCode
    val doctorName: String? get() = providerName
    val instructions: String? get() = drugInstructions
    val quantity: Double? get() = dispensedUnits
    val quantityUnit: String? get() = null
    val pharmacyName: String? get() = dispensedPharmacy
    val date: Date get() = itemDate
    val purchaseDate: Date get() = itemDate
    val dispensedAmount: Double? get() = dispensedUnits
    val title: String? get() = providerTitle
    /**
     * memberName returns the memberId string; there is no separate name field.
     */
    val memberName: String get() = memberId
    val category: String? get() = providerSpecialization
    val classification: String? get() = null

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    companion object {
        /**
         * Boolean encoding shared by the Parcel constructor and writeToParcel.
         */
        private const val TRUE_VALUE = 1
        private const val FALSE_VALUE = 0
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineDrugDispensedModel> = object : Parcelable.Creator<TimelineDrugDispensedModel> {
            // Builds this subclass directly, so a parcel written by this class comes back as a
            // TimelineDrugDispensedModel rather than a TimelineItem2.
            override fun createFromParcel(source: Parcel): TimelineDrugDispensedModel = TimelineDrugDispensedModel(source)
            override fun newArray(size: Int): Array<TimelineDrugDispensedModel?> = arrayOfNulls(size)
        }
    }
}
