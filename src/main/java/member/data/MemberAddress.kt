/*
 * Carries a member's address across a Parcel. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so adding or reordering a field means changing both in
 * step. Every field is nullable and passes through as null.
 */
package member.data

import address.City
import android.os.Parcel
import android.os.Parcelable

data class MemberAddress(
    val settlement: City?,
    val street: String?,
    val streetCode: String?,
    val buildingNumber: String?,
    val entrance: String?,
    val apartmentNumber: String?,
    val postBoxNumber: String?
) : Parcelable {
    /**
     * The settlement is read with City's class loader so the nested Parcelable can be recreated.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<City>(City::class.java.classLoader),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(settlement, 0)
        writeString(street)
        writeString(streetCode)
        writeString(buildingNumber)
        writeString(entrance)
        writeString(apartmentNumber)
        writeString(postBoxNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberAddress> =
            object : Parcelable.Creator<MemberAddress> {
                override fun createFromParcel(source: Parcel): MemberAddress = MemberAddress(source)
                override fun newArray(size: Int): Array<MemberAddress?> = arrayOfNulls(size)
            }
    }
}
