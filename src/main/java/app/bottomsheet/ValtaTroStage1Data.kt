/*
 * Carries the first stage's request text, optional accessory, phone and address through a Parcel.
 * writeToParcel writes the fields in a fixed order, and Stage1Creator reads them back in that same
 * order, so the two must be changed together.
 */
package app.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import mobility.MobilityAccessory

data class ValtaTroStage1Data(
    val requestDetailText: String,
    val valtaTro: MobilityAccessory?,
    val phone: String,
    val address: String
) : Parcelable {

    override fun describeContents(): Int {
        return NO_FLAGS
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestDetailText)
        // A 0/1 marker goes before the accessory so the reader knows whether accessory data
        // follows; the accessory writes its own fields inline.
        if (valtaTro == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            valtaTro.writeToParcel(out, flags)
        }
        out.writeString(phone)
        out.writeString(address)
    }

    companion object {
        const val NO_FLAGS: Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<ValtaTroStage1Data> = Stage1Creator()
    }

    class Stage1Creator : Parcelable.Creator<ValtaTroStage1Data> {
        override fun createFromParcel(parcel: Parcel): ValtaTroStage1Data {
            // The reads must match writeToParcel's order exactly. The !! on the three strings
            // relies on their non-null constructor types, so a null read here throws.
            return ValtaTroStage1Data(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null
                else MobilityAccessory.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ValtaTroStage1Data?> {
            return arrayOfNulls(size)
        }
    }
}
