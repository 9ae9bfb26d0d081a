/*
 * Holds the heading of a provider's details: title, subtitle, provider type, an optional icon
 * content description, an optional expanded subtitle and a list of treatment areas. It passes the
 * first four values to ProviderCard and overrides title, subTitle, providerType and
 * providerIcContentDesc to return its own fields, with a second getter for each. Gson maps JSON
 * keys to the fields by their SerializedName names. The Parcelable side writes the six values in a
 * fixed order, and the nested creator reads them back in that order.
 */
package serviceprovider

import app.model2.ProviderCard
import app.model2.ProviderCard.ProviderType
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class ServiceProviderDetailsTitle constructor(
    @SerializedName("title") private val _title: String,
    @SerializedName("subTitle") private val _subTitle: String,
    @SerializedName("providerType") private val _providerType: ProviderType,
    @SerializedName("providerIcContentDesc") private val _providerIcContentDesc: String?,
    @SerializedName("subTitleExpanded") val subTitleExpanded: String?,
    @SerializedName("treatAreasList") val treatAreasList: List<String>,
): Parcelable, ProviderCard(_title, _subTitle, _providerType, _providerIcContentDesc){
    override val title: String
        get() = _title
    @Suppress("Unused","MemberVisibilityCanBePrivate")
    public val title2:String
        get() = _title

    override val subTitle: String
        get() = _subTitle
    @Suppress("Unused","MemberVisibilityCanBePrivate")
    public val subTitle2: String
        get() = _subTitle

    override val providerType: ProviderType
        get() = _providerType
    @Suppress("Unused","MemberVisibilityCanBePrivate")
    public val providerType2:ProviderType
        get() = _providerType

    override val providerIcContentDesc: String?
        get() = _providerIcContentDesc
    @Suppress("Unused","MemberVisibilityCanBePrivate")
    public val providerIcContentDesc2: String?
        get() = _providerIcContentDesc
    @Suppress("MemberVisibilityCanBePrivate")
    val subTitleExpandedAlias: String?
        get() = subTitleExpanded
    @Suppress("MemberVisibilityCanBePrivate")
    val treatAreasListAlias: List<String>
        get() = treatAreasList

    override fun toString(): String = "ServiceProviderDetailsTitle(title=$title, subTitle=$subTitle, providerType=$providerType, providerIcContentDesc=$providerIcContentDesc, subTitleExpanded=$subTitleExpandedAlias, treatAreasList=$treatAreasListAlias)"

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ServiceProviderDetailsTitle -> false
        else -> other.title == title
                && other.subTitle == subTitle
                && other.providerType == providerType
                && other.providerIcContentDesc == providerIcContentDesc
                && other.subTitleExpandedAlias == subTitleExpandedAlias
                && other.treatAreasListAlias == treatAreasListAlias
    }

    /**
     * Follows the same chain as the other hashCode methods, multiplying by 31 and adding the next
     * value. A null providerIcContentDesc or subTitleExpanded adds 0, and the list hashes element
     * by element.
     */
    override fun hashCode(): Int = title.hashCode().times(31).plus(subTitle.hashCode()).times(31)
            .plus(providerType.hashCode()).times(31).plus(providerIcContentDesc.hashCode()).times(31)
                .plus(subTitleExpandedAlias.hashCode()).times(31).plus(treatAreasListAlias.hashCode())

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subTitle)
        // The enum is stored by name, for example NO_TYPE, and restored with valueOf, which throws
        // IllegalArgumentException for a name that is not a ProviderType constant.
        out.writeString(providerType.name)
        out.writeString(providerIcContentDesc)
        out.writeString(subTitleExpandedAlias)
        // writeStringList stores the length and then each string, and createStringArrayList reads
        // it back as an ArrayList.
        out.writeStringList(treatAreasListAlias)
    }

    class ServiceProviderDetailsTitleCreator: Parcelable.Creator<ServiceProviderDetailsTitle> {
        /**
         * Reads in writeToParcel's order. The !! calls throw NullPointerException if the title,
         * subtitle, type name or list comes back null.
         */
        override fun createFromParcel(parcel: Parcel)
        = ServiceProviderDetailsTitle(
            _title = parcel.readString()!!,
            _subTitle = parcel.readString()!!,
            _providerType = ProviderType.valueOf(parcel.readString()!!),
            _providerIcContentDesc = parcel.readString(),
            subTitleExpanded = parcel.readString(),
            treatAreasList = parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<ServiceProviderDetailsTitle?>
        = arrayOfNulls(size)
    }

    /**
     * Builds a title with providerType fixed to ProviderType.NO_TYPE and takes the other five
     * values in primary-constructor order.
     */
    @Suppress("unused")
    constructor(
        title: String,
        subTitle: String,
        @Suppress("Unused")
        providerIcContentDesc: String?,
        subTitleExpanded: String?,
        treatAreasList: List<String>
    ): this(
        title,
        subTitle,
        ProviderType.NO_TYPE,
        providerIcContentDesc,
        subTitleExpanded,
        treatAreasList
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceProviderDetailsTitle> = ServiceProviderDetailsTitleCreator()
    }
}
