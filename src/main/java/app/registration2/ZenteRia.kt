/*
 * Holds an infant's id code, id and status list. It flattens to a parcel as two strings followed
 * by a typed list of StatusItem, and its CREATOR rebuilds it in that same order.
 */
package app.registration2

import android.os.Parcel
import android.os.Parcelable

/**
 * Result of an infant registration: the infant's identifiers and the statuses the registration
 * reached. It travels in fragment arguments, hence Parcelable.
 */
data class ZenteRia(
        val infantIdCode: String,
        val infantId: String,
        val statusList: List<StatusItem>
) : Parcelable {

    /**
     * Must read exactly what writeToParcel writes, in the same order. createTypedArrayList builds
     * each element through StatusItem.CREATOR, and !! throws on a null read.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.createTypedArrayList(StatusItem.CREATOR)!!
    )

    fun asInfantIdCode(): String = infantIdCode

    fun asInfantId(): String = infantId

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(infantIdCode)
        writeString(infantId)
        // Each StatusItem is written through its own writeToParcel, which matches the read side's
        // use of StatusItem.CREATOR.
        writeTypedList(statusList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZenteRia> = object : Parcelable.Creator<ZenteRia> {
            override fun createFromParcel(source: Parcel): ZenteRia = ZenteRia(source)
            override fun newArray(size: Int): Array<ZenteRia?> = arrayOfNulls(size)
        }
    }
}
