/*
 * A Parcelable holder for doctor and appointment details. writeToParcel and createFromParcel must
 * handle the fields in the same order, because the parcel holds no field names. The nullable
 * gender is written as a presence flag followed by its value, and the boolean is written as an
 * int.
 */
package appointment.navigation

import android.os.Parcel
import android.os.Parcelable

data class EvroNoUiData(
    val uniqueIdentifier: Int,
    val doctorName: String,
    val doctorGender: Int?,
    val doctorSpecialization: String,
    val summonType: String,
    val isDoctorAscribed: Boolean,
    val clinicAddress: String?,
    val id: String
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EvroNoUiData> {

            // Reads follow the write order exactly; the !! calls throw if a non-null string field
            // comes back null.
            override fun createFromParcel(parcel: Parcel): EvroNoUiData = EvroNoUiData(
                uniqueIdentifier = parcel.readInt(),
                doctorName = parcel.readString()!!,
                doctorGender = if (parcel.readInt() == 0) null else parcel.readInt(),
                doctorSpecialization = parcel.readString()!!,
                summonType = parcel.readString()!!,
                isDoctorAscribed = parcel.readInt() != 0,
                clinicAddress = parcel.readString(),
                id = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<EvroNoUiData?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeInt(uniqueIdentifier)
        out.writeString(doctorName)
        if (doctorGender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1).also {
                out.writeInt(doctorGender)
            }
        }
        out.writeString(doctorSpecialization)
        out.writeString(summonType)
        out.writeInt(if (isDoctorAscribed) 1 else 0)
        // clinicAddress may be null; writeString accepts null, and readString then returns null.
        out.writeString(clinicAddress)
        out.writeString(id)
    }
}
