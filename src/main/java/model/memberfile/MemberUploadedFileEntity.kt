/*
 * Immutable record of one uploaded member file that Android can pass through a Parcel:
 * writeToParcel writes it field by field, and CREATOR rebuilds it.
 */
package model.memberfile

import android.os.Parcel
import android.os.Parcelable

data class MemberUploadedFileEntity(
    val id: String,
    val description: String,
    val path: String,
    val createDate: String,
    val approvalStatus: Int
) : Parcelable {

    /**
     * The reads must follow the exact order of writeToParcel. A null string in the parcel throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeString(path)
        parcel.writeString(createDate)
        parcel.writeInt(approvalStatus)
    }

    /**
     * Returns zero because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds the static field it needs to unparcel
     * this type.
     */
    companion object CREATOR : Parcelable.Creator<MemberUploadedFileEntity> {

        override fun createFromParcel(parcel: Parcel): MemberUploadedFileEntity {
            return MemberUploadedFileEntity(parcel)
        }

        override fun newArray(size: Int): Array<MemberUploadedFileEntity?> {
            return arrayOfNulls(size)
        }
    }
}
