/*
 * Holds two address flags and makes them Parcelable. Each Boolean is written as an int, 1 for true
 * and 0 otherwise, and the Parcel constructor reads them back in the same order.
 */
package app.registration

import android.os.Parcel
import android.os.Parcelable

data class RegisteredAddressAttr @JvmOverloads constructor(
        var isAddressExists: Boolean,
        var isAddressValid: Boolean = false
) : Parcelable {
    /**
     * Any int other than 1 reads as false, and the read order must match writeToParcel.
     */
    constructor(source: Parcel) : this(
            1 == source.readInt(),
            1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (isAddressExists) 1 else 0))
        writeInt((if (isAddressValid) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisteredAddressAttr> = object : Parcelable.Creator<RegisteredAddressAttr> {
            override fun createFromParcel(source: Parcel): RegisteredAddressAttr = RegisteredAddressAttr(source)
            override fun newArray(size: Int): Array<RegisteredAddressAttr?> = arrayOfNulls(size)
        }
    }
}
