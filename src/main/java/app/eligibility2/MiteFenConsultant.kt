/*
 * Describes one consultant row (practitioner, CPT service and supplier fields) that can be written
 * to and rebuilt from an Android Parcel. The CREATOR and writeToParcel handle the same eight
 * strings in the same fixed order, so any field added, removed or reordered must change both.
 */
package app.eligibility2

import android.os.Parcel
import android.os.Parcelable

data class MiteFenConsultant(
    val practitionerId: String?,
    val practitionerName: String,
    val cptCode: String,
    val cptServiceNumber: String,
    val cptServiceCharacteristic: String,
    val cptDescription: String?,
    val supplierType: String,
    val supplierId: String
) : Parcelable {
    companion object {
        // Parcelable Creator
        @JvmField
        val CREATOR: Parcelable.Creator<MiteFenConsultant> = object : Parcelable.Creator<MiteFenConsultant> {
            override fun createFromParcel(parcel: Parcel): MiteFenConsultant {
                 // Reads back in the exact order writeToParcel wrote. Only the first and sixth
                 // slots may be null; a null in any other slot makes the !! throw a
                 // NullPointerException.
                 return MiteFenConsultant(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<MiteFenConsultant?> = arrayOfNulls(size)
        }
    }

    // Parcelable implementation
    override fun describeContents(): Int = 0
    /**
     * Write order is the wire format: position n here is read back as constructor argument n.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(practitionerId)
        out.writeString(practitionerName)
        out.writeString(cptCode)
        out.writeString(cptServiceNumber)
        out.writeString(cptServiceCharacteristic)
        out.writeString(cptDescription)
        out.writeString(supplierType)
        out.writeString(supplierId)
    }
}
