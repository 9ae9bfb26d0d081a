/*
 * Carries four optional contact fields through a Parcel. writeToParcel and Stage2Creator must keep
 * the same field order, with an extra presence marker before the relation type.
 */
package app.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import resources.FamilyRelation

data class ValtaTroStage2Data(
    val contactName: String?,
    val contactPhoneNumber: String?,
    val contactRelation: String?,
    val contactRelationType: FamilyRelation?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contactName)
        out.writeString(contactPhoneNumber)
        out.writeString(contactRelation)
        // The enum is stored by its constant name behind a 0/1 marker, so renaming a
        // FamilyRelation constant makes valueOf throw IllegalArgumentException for parcels written
        // under the old name.
        if (contactRelationType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(contactRelationType.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValtaTroStage2Data> = Stage2Creator()
    }

    class Stage2Creator : Parcelable.Creator<ValtaTroStage2Data> {
        override fun createFromParcel(parcel: Parcel): ValtaTroStage2Data {
            return ValtaTroStage2Data(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else FamilyRelation.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ValtaTroStage2Data?> {
            return arrayOfNulls(size)
        }
    }
}
