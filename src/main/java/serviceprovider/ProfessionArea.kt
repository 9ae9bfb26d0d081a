/*
 * Holds an optional code and description for one profession area and carries them through Android
 * parcels. It writes code then description and reads them back in that order through the Parcel
 * constructor that CREATOR calls.
 */
package serviceprovider

import android.os.Parcel
import android.os.Parcelable

public data class ProfessionArea constructor(
    private val code: String?,
    private val description: String?
): Parcelable{
    @Suppress("MemberVisibilityCanBePrivate","Unused")
    val codeAlias: String?
        get() = code

    @Suppress("MemberVisibilityCanBePrivate","Unused")
    val descriptionAlias: String?
        get() = description

    override fun toString(): String = "ProfessionArea(code=$codeAlias, description=$descriptionAlias)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = when{
        this === other -> true

        other !is ProfessionArea -> false

        // Two areas are equal when both code and description match, and null matches only null.
        codeAlias == other.codeAlias && descriptionAlias == other.descriptionAlias -> true

        else -> false
    }

    /**
     * Null values hash as 0, so code and description both null give 0*31+0 = 0.
     */
    override fun hashCode(): Int = codeAlias.hashCode().times(31).plus(descriptionAlias.hashCode())

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ProfessionArea> = object : Parcelable.Creator<ProfessionArea>{
            override fun createFromParcel(source: Parcel): ProfessionArea = ProfessionArea(source)
            override fun newArray(size: Int): Array<ProfessionArea?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same order that writeToParcel writes, so both must change together.
     */
    constructor(parcel: Parcel): this(
        code = parcel.readString(),
        description = parcel.readString(),
    )
}
