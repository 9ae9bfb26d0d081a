/*
 * Carries a street's string id and name across Parcel boundaries, with CREATOR rebuilding it from
 * what writeToParcel wrote.
 */
package address

import android.os.Parcel
import android.os.Parcelable

data class Street(
        val id: String,
        val name: String
) : Parcelable {
    /** The text shown for the street: its name. */
    val displayName: String
        get() = name

    /**
     * Both strings are read in write order and asserted non-null, so a parcel holding a null id or
     * name throws.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Street> = object : Parcelable.Creator<Street> {
            override fun createFromParcel(source: Parcel): Street = Street(source)
            override fun newArray(size: Int): Array<Street?> = arrayOfNulls(size)
        }
    }
}
