/*
 * Carries a provider's title, subtitle, type and optional icon content description through an
 * Android Parcel. writeToParcel writes the four values in a fixed order, and the CREATOR reads
 * them back in that same order, with the type sent as its enum constant name.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

open class ProviderCard(
    open val title: String,
    open val subTitle: String,
    open val providerType: ProviderType,
    open val providerIcContentDesc: String?,
) : Parcelable {
    enum class ProviderType {
        NO_TYPE,
        MALE_DOCTOR,
        FEMALE_DOCTOR,
        MALE_THERAPIST,
        FEMALE_THERAPIST,
        CLINIC,
        CLINIC_STAFF
    }
    companion object CREATOR : Parcelable.Creator<ProviderCard> {
        override fun createFromParcel(parcel: Parcel): ProviderCard {
            // Only the fourth string may be null. The !! on the first three throws if a null was
            // written for title, subtitle or type.
            return ProviderCard(
                parcel.readString()!!,
                parcel.readString()!!,
                ProviderType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProviderCard?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(title)
        out.writeString(subTitle)
        // The type is stored by name, so valueOf throws IllegalArgumentException if the constant
        // was renamed or removed between writing and reading.
        out.writeString(providerType.name)
        out.writeString(providerIcContentDesc)
    }

}
