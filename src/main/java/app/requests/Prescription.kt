/*
 * Carries a drug entry that Android can pass in a Parcel. writeToParcel and the Parcel constructor
 * must keep the same order: two strings, two booleans written as the ints 1 or 0, then the
 * nullable alert string.
 */
package app.requests

import android.os.Parcel
import android.os.Parcelable

data class Prescription(
    val drugName: String,
    val largoCode: String,
    val isPermanentDrug: Boolean,
    val isPrescriptionRequestAllowed: Boolean,
    val validPrescriptionAlert: String?
) : Parcelable {

    /**
     * Any int other than 1 reads back as false. The !! calls throw if either of the first two
     * strings comes back null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        1 == source.readInt(),
        1 == source.readInt(),
        source.readString()
    )

    companion object CREATOR : Parcelable.Creator<Prescription> {
        override fun createFromParcel(source: Parcel) = Prescription(source)

        override fun newArray(size: Int) = arrayOfNulls<Prescription>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(drugName)
            writeString(largoCode)
            writeInt(if (isPermanentDrug) 1 else 0)
            writeInt(if (isPrescriptionRequestAllowed) 1 else 0)
            writeString(validPrescriptionAlert)
        }
    }
}
