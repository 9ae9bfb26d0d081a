/*
 * Holds one contact entry of three optional strings (code, description and number) and carries it
 * across Android parcels. Equality, hashing, toString and the parcel layout all read the values
 * through the alias getters. The creator reads them back in the order code, description, number,
 * so a new field must go in the same position on both sides.
 */
package serviceprovider

import android.os.Parcel
import android.os.Parcelable

public data class ContactNumber constructor(
    private val code: String?,
    private val description: String?,
    val number: String?
): Parcelable{

    @Suppress("MemberVisibilityCanBePrivate")
    val codeAlias:String?
        get() = code

    @Suppress("MemberVisibilityCanBePrivate")
    val descriptionAlias:String?
        get() = description

    @Suppress("MemberVisibilityCanBePrivate")
    val numberAlias:String?
        get() = number

    override fun toString() = "ContactNumber(code=$codeAlias, description=$descriptionAlias, number=$numberAlias)"

    override fun describeContents() = 0

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ContactNumber -> false
        else -> other.codeAlias == codeAlias
                && other.descriptionAlias == descriptionAlias
                && other.numberAlias == numberAlias
    }

    /**
     * A null value hashes to 0 through Kotlin's nullable hashCode, so code "A" with description
     * and number null gives (65*31+0)*31+0 = 62465.
     */
    override fun hashCode(): Int
            = codeAlias.hashCode().times(31).plus(descriptionAlias.hashCode()).times(31).plus(numberAlias.hashCode())

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(codeAlias)
        out.writeString(descriptionAlias)
        out.writeString(numberAlias)
    }

    class ContactNumberCreator: Parcelable.Creator<ContactNumber> {
        override fun createFromParcel(parcel: Parcel)
                = ContactNumber(
            code = parcel.readString(),
            description = parcel.readString(),
            number = parcel.readString(),
        )

        override fun newArray(size: Int): Array<ContactNumber?>
                = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactNumber> = ContactNumberCreator()
    }
}
