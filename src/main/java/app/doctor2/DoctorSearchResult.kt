/*
 * Carries one doctor search hit through Android Parcels. writeToParcel writes the fields in a
 * fixed order, and the nested Creator, which CREATOR exposes to the framework, reads them back in
 * that same order. Booleans travel as ints, and the optional ineligibility travels as its enum
 * constant name.
 */
package app.doctor2

import android.os.Parcel
import android.os.Parcelable

data class DoctorSearchResult(
        val employeeNumber: Int,
        val positionId: Int,
        val name: String,
        val speciality: String,
        val isAssociated: Boolean,
        val address: String?,
        val isAssignable: Boolean,
        val ineligibility: Ineligibility?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The field order here must match createFromParcel exactly, so a new field has to go at the
     * same position in both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(employeeNumber)
        out.writeInt(positionId)
        out.writeString(name)
        out.writeString(speciality)
        out.writeInt(if (isAssociated) 1 else 0)
        out.writeString(address)
        out.writeInt(if (isAssignable) 1 else 0)
        // A presence flag precedes the optional ineligibility name
        if (ineligibility == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(ineligibility.name)
        }
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<DoctorSearchResult> {
        /**
         * A null name or speciality in the parcel fails at !!, and an ineligibility name that
         * matches no constant makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = DoctorSearchResult(
                employeeNumber = parcel.readInt(),
                positionId = parcel.readInt(),
                name = parcel.readString()!!,
                speciality = parcel.readString()!!,
                isAssociated = parcel.readInt() != 0,
                address = parcel.readString(),
                isAssignable = parcel.readInt() != 0,
                ineligibility = if (parcel.readInt() == 0) null else Ineligibility.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<DoctorSearchResult?>(size)
    }

    enum class Ineligibility { NO_NEW_PATIENTS, ASSOCIATED_DOCTOR }
}
