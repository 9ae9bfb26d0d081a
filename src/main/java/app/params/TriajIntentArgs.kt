/*
 * Passes a member's numeric code and id, an object id, an object type and a service provider id
 * between Android components as a Parcelable.
 */
package app.params

import android.os.Parcel
import android.os.Parcelable

data class TriajIntentArgs(
    val memberIdCode: Int,
    val memberId: String,
    val objectId: String,
    val objectType: String,
    val serviceProviderId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TriajIntentArgs> {
        override fun createFromParcel(parcel: Parcel): TriajIntentArgs {
            // Reads the int and then the four strings in the exact order writeToParcel writes
            // them. Reordering only one side shifts every field, and a null string fails at !!.
            return TriajIntentArgs(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TriajIntentArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(memberIdCode)
        out.writeString(memberId)
        out.writeString(objectId)
        out.writeString(objectType)
        out.writeString(serviceProviderId)

    }

}
