/*
 * Lets a city with two numeric ids and a mutable name travel between Android components as a
 * Parcelable, rebuilt through CREATOR.
 */
package address

import android.os.Parcel
import android.os.Parcelable

data class City(
        val id: Long,
        val subId: Long,
        var name: String
) : Parcelable {

    /**
     * Reads id, subId and name in the order writeToParcel writes them; a null name fails the
     * non-null assertion.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readLong(),
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeLong(subId)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = object : Parcelable.Creator<City> {
            override fun createFromParcel(source: Parcel): City = City(source)

            override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
        }
    }
}
