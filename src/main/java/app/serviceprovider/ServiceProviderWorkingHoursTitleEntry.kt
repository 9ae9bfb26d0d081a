/*
 * Holds title data for a provider's working-hours section, with nullable fields and an
 * availability flag, and packs it into an Android Parcel by hand. writeToParcel and the Parcel
 * constructor must keep the same five-field order, and CREATOR routes incoming parcels to that
 * constructor.
 */
package app.serviceprovider

import android.os.Parcel
import android.os.Parcelable
import app.model2.ProviderCard
import app.model2.SectionInfo

data class ServiceProviderWorkingHoursTitleEntry(
    override val title: String?,
    override val subtitle: String?,
    override val providerType: ProviderCard.ProviderType?,
    override val providerIcContentDesc: String?,
    val isProviderAvailable: Boolean
) : SectionInfo(title, subtitle, providerType, providerIcContentDesc),Parcelable {

    companion object {

        private const val FLAGS = 0
        @JvmField val CREATOR: Parcelable.Creator<ServiceProviderWorkingHoursTitleEntry> = object : Parcelable.Creator<ServiceProviderWorkingHoursTitleEntry> {
            override fun createFromParcel(source: Parcel): ServiceProviderWorkingHoursTitleEntry {
                return ServiceProviderWorkingHoursTitleEntry(source)
            }
            override fun newArray(size: Int): Array<ServiceProviderWorkingHoursTitleEntry?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {return FLAGS}
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subtitle)
        // The enum is written as its ordinal boxed by writeValue, so a null type survives the
        // trip. Reading maps the ordinal back through values(), so reordering ProviderType's
        // constants changes what existing parcels decode to.
        writeValue(providerType?.ordinal)
        writeString(providerIcContentDesc)
        writeInt((if (isProviderAvailable) 1 else 0))
    }
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader)?.let { it -> ProviderCard.ProviderType.values()[it as Int] },
        source.readString(),
        1 == source.readInt()
    )
}
