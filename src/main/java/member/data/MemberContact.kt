/*
 * Carries a member's contact details, including two nested MemberAddress values, across a Parcel.
 * The read order in the Parcel constructor mirrors the write order, with the five strings first,
 * then the residence address and then the mailing address. This is a plain class, not a data
 * class, so two instances compare equal only when they are the same object.
 */
package member.data

import android.os.Parcel
import android.os.Parcelable

class MemberContact(
    val email: String?,
    val homePhone: String?,
    val mobilePhone: String?,
    val firstNameEnglish: String?,
    val lastNameEnglish: String?,
    val residenceAddress: MemberAddress?,
    val mailingAddress: MemberAddress?
) : Parcelable {
    /**
     * Both addresses use MemberAddress's class loader. A null address written by writeParcelable
     * reads back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable<MemberAddress>(MemberAddress::class.java.classLoader),
        source.readParcelable<MemberAddress>(MemberAddress::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(email)
        writeString(homePhone)
        writeString(mobilePhone)
        writeString(firstNameEnglish)
        writeString(lastNameEnglish)
        // The flags argument is not passed on; nested addresses are always written with 0.
        writeParcelable(residenceAddress, 0)
        writeParcelable(mailingAddress, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberContact> =
            object : Parcelable.Creator<MemberContact> {
                override fun createFromParcel(source: Parcel): MemberContact = MemberContact(
                    source
                )

                // Returns an array of nulls for the Parcelable framework to fill.
                override fun newArray(size: Int): Array<MemberContact?> = arrayOfNulls(size)
            }
    }
}
