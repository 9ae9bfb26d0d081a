/*
 * A timeline record that adds a date range, provider details, a drug name, status codes and flags
 * to the base fields it passes up to TimelineItem2. It implements Parcelable so Android can copy
 * it between components. writeToParcel writes all 22 properties in a fixed order, and CREATOR
 * rebuilds an instance through the Parcel constructor, which reads them back in that same order.
 * equals, hashCode and toString are written out by hand and cover all 22 properties.
 */
package app.timeline

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TimelineDrugFutureModel(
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
) : TimelineItem2(uniqueId, docTypeId, memberIdCode, memberId, itemDate, isRead, largoCode, prescriptionNumber, clicksVisitNumber, splitRecordUniqueId),
    Parcelable {

    /**
     * The reads must match writeToParcel slot for slot, so changing the order or type in one place
     * means changing the other the same way. Each !! throws NullPointerException if that slot
     * holds null, and each cast to Date throws ClassCastException if the serialized value is not a
     * Date. A boolean is true only when its stored int is exactly 1.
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
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        1 == source.readInt(),
        1 == source.readInt()
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Android framework looks
        // for it when it unparcels this class.
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineDrugFutureModel> = object : Parcelable.Creator<TimelineDrugFutureModel> {
            override fun createFromParcel(source: Parcel): TimelineDrugFutureModel = TimelineDrugFutureModel(source)

            // The array is only allocated here, with every slot null, and the caller fills it.
            override fun newArray(size: Int): Array<TimelineDrugFutureModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 says the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The write order here defines the layout the Parcel constructor reads back. Dates go through
     * Java serialization, and booleans are written as 1 or 0 ints.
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
        // writeString accepts null, and readString returns null for that slot, so the nullable
        // fields round-trip without a marker.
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
    /**
     * Lists every property by name, including the inherited base fields, in constructor order.
     */
    override fun toString(): String {
        return "TimelineDrugFutureModel(uniqueId=$uniqueId, docTypeId=$docTypeId, memberIdCode=$memberIdCode, memberId=$memberId, itemDate=$itemDate, isRead=$isRead, largoCode=$largoCode, prescriptionNumber=$prescriptionNumber, clicksVisitNumber=$clicksVisitNumber, splitRecordUniqueId=$splitRecordUniqueId, fromDate=$fromDate, toDate=$toDate, drugName=$drugName, providerName=$providerName, cancellationStatus=$cancellationStatus, dispensedStatus=$dispensedStatus, fileLink=$fileLink, providerSpecialization=$providerSpecialization, providerTitle=$providerTitle, prescriptionInstructions=$prescriptionInstructions, isDigital=$isDigital, isPermanentDrug=$isPermanentDrug)"
    }

    /**
     * Folds each property into the result in constructor order using the usual multiply-by-31
     * step, and Int overflow simply wraps. For nullable properties Kotlin's hashCode() on a null
     * gives 0. For example, if only isRead changes from false to true, the step for that field
     * adds 1, and each of the 16 later steps multiplies that difference by 31.
     */
    override fun hashCode(): Int {
        var result = uniqueId.hashCode()
        result = 31 * result + docTypeId
        result = 31 * result + memberIdCode
        result = 31 * result + memberId.hashCode()
        result = 31 * result + itemDate.hashCode()
        result = 31 * result + (if (isRead) 1 else 0)
        result = 31 * result + largoCode.hashCode()
        result = 31 * result + prescriptionNumber.hashCode()
        result = 31 * result + clicksVisitNumber.hashCode()
        result = 31 * result + splitRecordUniqueId.hashCode()
        result = 31 * result + fromDate.hashCode()
        result = 31 * result + toDate.hashCode()
        result = 31 * result + drugName.hashCode()
        result = 31 * result + providerName.hashCode()
        result = 31 * result + cancellationStatus.hashCode()
        result = 31 * result + dispensedStatus.hashCode()
        result = 31 * result + fileLink.hashCode()
        result = 31 * result + providerSpecialization.hashCode()
        result = 31 * result + providerTitle.hashCode()
        result = 31 * result + prescriptionInstructions.hashCode()
        result = 31 * result + (if (isDigital) 1 else 0)
        result = 31 * result + (if (isPermanentDrug) 1 else 0)
        return result
    }

    /**
     * Compares the same 22 properties that hashCode uses, so equal objects always get equal hash
     * codes. It returns false at the first property that differs. The is-check accepts any subtype
     * of this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineDrugFutureModel) return false

        if (uniqueId != other.uniqueId) return false
        if (docTypeId != other.docTypeId) return false
        if (memberIdCode != other.memberIdCode) return false
        if (memberId != other.memberId) return false
        if (itemDate != other.itemDate) return false
        if (isRead != other.isRead) return false
        if (largoCode != other.largoCode) return false
        if (prescriptionNumber != other.prescriptionNumber) return false
        if (clicksVisitNumber != other.clicksVisitNumber) return false
        if (splitRecordUniqueId != other.splitRecordUniqueId) return false
        if (fromDate != other.fromDate) return false
        if (toDate != other.toDate) return false
        if (drugName != other.drugName) return false
        if (providerName != other.providerName) return false
        if (cancellationStatus != other.cancellationStatus) return false
        if (dispensedStatus != other.dispensedStatus) return false
        if (fileLink != other.fileLink) return false
        if (providerSpecialization != other.providerSpecialization) return false
        if (providerTitle != other.providerTitle) return false
        if (prescriptionInstructions != other.prescriptionInstructions) return false
        if (isDigital != other.isDigital) return false
        if (isPermanentDrug != other.isPermanentDrug) return false

        return true
    }
}
