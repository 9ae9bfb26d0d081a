/*
 * Parcelable holder for an event's uploaded files and their file limit. It nests each file through
 * MemberUploadedFileEntity's own CREATOR.
 */
package model.memberfile

import android.os.Parcel
import android.os.Parcelable

data class MemberUploadedFilesEntity(
    val eventId: String?,
    val fileLimit: Int,
    val files: List<MemberUploadedFileEntity>
) : Parcelable {

    /**
     * The field order mirrors writeToParcel. A null eventId comes back as null, and a null list
     * comes back as empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.createTypedArrayList(MemberUploadedFileEntity.CREATOR) ?: emptyList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        parcel.writeInt(fileLimit)
        // Paired with createTypedArrayList in the parcel constructor, which reads the list back in
        // the same format.
        parcel.writeTypedList(files)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberUploadedFilesEntity> {

        override fun createFromParcel(parcel: Parcel): MemberUploadedFilesEntity {
            return MemberUploadedFilesEntity(parcel)
        }

        override fun newArray(size: Int): Array<MemberUploadedFilesEntity?> {
            return arrayOfNulls(size)
        }
    }

}
