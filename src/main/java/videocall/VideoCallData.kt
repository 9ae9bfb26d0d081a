/*
 * Bundles the details of a video call so Android can pass them in a Parcel. The Parcel constructor
 * reads fields in the order writeToParcel writes them: gender as a Serializable, five strings, the
 * cancel flag as a boxed value, then the push type.
 */
package videocall

import android.os.Parcel
import android.os.Parcelable
import member.Gender

data class VideoCallData(
    val gender: Gender,
    val practitionerFirstName: String,
    val practitionerLastName: String,
    val practitionerDegree: String,
    val zoomLink: String,
    val specialization: String,
    val callCancel: Boolean,
    val pushType: String
) : Parcelable {

    /**
     * The casts and !! throw if the parcel holds a different layout, or a null where a field is
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Gender,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readString()!!
    )

    class VideoCallDataCreator : Parcelable.Creator<VideoCallData> {
        override fun createFromParcel(parcel: Parcel): VideoCallData {
            return VideoCallData(parcel)
        }

        override fun newArray(size: Int): Array<VideoCallData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this.gender)
        parcel.writeString(this.practitionerFirstName)
        parcel.writeString(this.practitionerLastName)
        parcel.writeString(this.practitionerDegree)
        parcel.writeString(this.zoomLink)
        parcel.writeString(this.specialization)
        parcel.writeValue(this.callCancel)
        parcel.writeString(this.pushType)
    }

    companion object {
        /**
         * Android finds this static CREATOR field by name, and it rebuilds instances through the
         * Parcel constructor.
         */
        @JvmField
        val CREATOR = VideoCallDataCreator()
    }
}
