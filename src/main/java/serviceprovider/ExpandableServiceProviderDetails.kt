/*
 * Bundles the details of one service provider (title, address parts, coordinates, contact numbers,
 * profession areas and several identifiers) so they can be compared, hashed and passed between
 * Android components as a Parcelable. Every constructor value is kept in a private field and
 * exposed through two getters, and only chapterCode can change after construction. writeToParcel
 * flattens the values in a fixed order and hands the title, each contact number and each
 * profession area to their own writeToParcel. The nested creator reads them back in exactly that
 * order and then calls the primary constructor positionally.
 */
package serviceprovider

import app.model2.Defaults
import android.os.Parcel
import android.os.Parcelable

/**
 * Parameter order is the order in which the creator passes its decoded values, so swapping two
 * parameters of the same type would silently swap their values when unparcelling. _chapterCode
 * defaults to null so callers may leave it out.
 */
data class ExpandableServiceProviderDetails constructor(
    private val _providerId: String,
    private val _serviceProviderTitle: ServiceProviderDetailsTitle,
    private val _specializationsConcatenated: String?,
    private val _addressConcatenated: String?,
    private val _streetName: String?,
    private val _houseNumber: String?,
    private val _city: String?,
    private val _contactNumbersList: List<ContactNumber>,
    private val _lat: String?,
    private val _lng: String?,
    private val _summonType: Int,
    private val _objectType: String?,
    private val _objectId: String?,
    private val _employeeId: String?,
    private val _providerRole: String,
    private val _facilityCode: String,
    private val _parentFacilityCode: String?,
    private val _professionAreaList: List<ProfessionArea>?,
    private val _treatAreasConcatenated: String?,
    private var _chapterCode: String? = null
): Defaults(),Parcelable {

    override fun describeContents() = 0

    /**
     * Each value has a plain getter and an Alias getter that return the same field. toString,
     * hashCode and equals go through the plain names, while writeToParcel reads the fields
     * directly.
     */
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val providerId: String
        get() = _providerId
    @Suppress("Unused")
    val providerIdAlias: String
        get() = _providerId
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val lng: String?
        get() = _lng
    @Suppress("Unused")
    val lngAlias: String?
        get() = _lng
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val summonType: Int
        get() = _summonType
    @Suppress("Unused")
    val summonTypeAlias: Int
        get() = _summonType
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val objectType: String?
        get() = _objectType
    @Suppress("Unused")
    val objectTypeAlias: String?
        get() = _objectType
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val objectId: String?
        get() = _objectId
    @Suppress("Unused")
    val objectIdAlias: String?
        get() = _objectId
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val employeeId: String?
        get() = _employeeId
    @Suppress("Unused")
    val employeeIdAlias: String?
        get() = _employeeId
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val providerRole: String
        get() = _providerRole
    @Suppress("Unused")
    val providerRoleAlias: String
        get() = _providerRole
    @Suppress("MemberVisibilityCanBePrivate")
    val facilityCode: String
        get() = _facilityCode
    @Suppress("Unused")
    val facilityCodeAlias: String
        get() = _facilityCode
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val parentFacilityCode: String?
        get() = _parentFacilityCode
    @Suppress("Unused")
    val parentFacilityCodeAlias: String?
        get() = _parentFacilityCode
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val professionAreaList: List<ProfessionArea>?
        get() = _professionAreaList
    @Suppress("Unused")
    val professionAreaListAlias: List<ProfessionArea>?
        get() = _professionAreaList
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val treatAreasConcatenated: String?
        get() = _treatAreasConcatenated
    @Suppress("Unused")
    val treatAreasConcatenatedAlias: String?
        get() = _treatAreasConcatenated
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val serviceProviderTitle: ServiceProviderDetailsTitle
        get() = _serviceProviderTitle
    @Suppress("Unused")
    val serviceProviderTitleAlias: ServiceProviderDetailsTitle
        get() = _serviceProviderTitle
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val specializationsConcatenated: String?
        get() = _specializationsConcatenated
    @Suppress("Unused")
    val specializationsConcatenatedAlias: String?
        get() = _specializationsConcatenated
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val addressConcatenated: String?
        get() = _addressConcatenated
    @Suppress("Unused")
    val addressConcatenatedAlias: String?
        get() = _addressConcatenated
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val streetName: String?
        get() = _streetName
    @Suppress("Unused")
    val streetNameAlias: String?
        get() = _streetName
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val houseNumber: String?
        get() = _houseNumber
    @Suppress("Unused")
    val houseNumberAlias: String?
        get() = _houseNumber
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val city: String?
        get() = _city
    @Suppress("Unused")
    val cityAlias: String?
        get() = _city
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val contactNumbersList: List<ContactNumber>
        get() = _contactNumbersList
    @Suppress("Unused")
    val contactNumbersListAlias: List<ContactNumber>
        get() = _contactNumbersList
    @Suppress("unused","MemberVisibilityCanBePrivate")
    val lat: String?
        get() = _lat
    @Suppress("Unused")
    val latAlias: String?
        get() = _lat
    /**
     * This is the only mutable value: a new chapter code changes what equals, hashCode and
     * toString report and what the next writeToParcel writes. Set it before the object is used as
     * a key in a hashed collection.
     */
    @Suppress("unused","MemberVisibilityCanBePrivate")
    var chapterCode: String?
        get() = _chapterCode
        set(value) {
            _chapterCode = value
        }
    /**
     * The type is inferred as String? from the field, and there is no setter.
     */
    @Suppress("Unused")
    val chapterCodeAlias
        get() = _chapterCode

    /** Text the booking form shows on confirmation; not part of the parcel layout or equality. */
    var confirmationText: String? = null

    /**
     * Lists the twenty constructor values by their plain getters; confirmationText is not
     * included.
     */
    override fun toString(): String = "ExpandableServiceProviderDetails(providerId=$providerId, serviceProviderTitle=$serviceProviderTitle, specializationsConcatenated=$specializationsConcatenated, addressConcatenated=$addressConcatenated, streetName=$streetName, houseNumber=$houseNumber, city=$city, contactNumbersList=$contactNumbersList, lat=$lat, lng=$lng, summonType=$summonType, objectType=$objectType, objectId=$objectId, employeeId=$employeeId, providerRole=$providerRole, facilityCode=$facilityCode, parentFacilityCode=$parentFacilityCode, professionAreaList=$professionAreaList, treatAreasConcatenated=$treatAreasConcatenated, chapterCode=$chapterCode)"

    /**
     * Combines the same twenty values that equals compares, starting from providerId and
     * multiplying by 31 before adding each next one. Nullable values add 0 when null, summonType
     * adds its own Int value, and overflow simply wraps. For example, after the first two values
     * with hashes h1 and h2, the running result is 31*h1+h2.
     */
    override fun hashCode(): Int {
        var result = providerId.hashCode()
        result = 31 * result + serviceProviderTitle.hashCode()
        result = 31 * result + (specializationsConcatenated?.hashCode() ?: 0)
        result = 31 * result + (addressConcatenated?.hashCode() ?: 0)
        result = 31 * result + (streetName?.hashCode() ?: 0)
        result = 31 * result + (houseNumber?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + contactNumbersList.hashCode()
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + summonType
        result = 31 * result + (objectType?.hashCode() ?: 0)
        result = 31 * result + (objectId?.hashCode() ?: 0)
        result = 31 * result + (employeeId?.hashCode() ?: 0)
        result = 31 * result + providerRole.hashCode()
        result = 31 * result + facilityCode.hashCode()
        result = 31 * result + (parentFacilityCode?.hashCode() ?: 0)
        result = 31 * result + (professionAreaList?.hashCode() ?: 0)
        result = 31 * result + (treatAreasConcatenated?.hashCode() ?: 0)
        result = 31 * result + (chapterCode?.hashCode() ?: 0)
        return result
    }

    /**
     * Two instances are equal when all twenty constructor values match, comparing the other
     * object's getters with this object's fields. Lists compare element by element through
     * ContactNumber and ProfessionArea equals.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ExpandableServiceProviderDetails -> false
        else -> other.providerId == _providerId
                && other.serviceProviderTitle == _serviceProviderTitle
                && other.specializationsConcatenated == _specializationsConcatenated
                && other.addressConcatenated == _addressConcatenated
                && other.streetName == _streetName
                && other.houseNumber == this._houseNumber
                && other.city == _city
                && other.contactNumbersList == _contactNumbersList
                && other.lat == _lat
                && other.lng == _lng
                && other.summonType == _summonType
                && other.objectType == _objectType
                && other.objectId == _objectId
                && other.employeeId == _employeeId
                && other.providerRole == _providerRole
                && other.facilityCode == _facilityCode
                && other.parentFacilityCode == _parentFacilityCode
                && other.professionAreaList == _professionAreaList
                && other.treatAreasConcatenated == _treatAreasConcatenated
                && other.chapterCode == _chapterCode
    }

    /**
     * The field order here is the parcel layout. createFromParcel must read in the same order and
     * with the same types, or every later value is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_providerId)
        // The title is written inline with no null marker, so the reader must call
        // ServiceProviderDetailsTitle.CREATOR at this same position.
        _serviceProviderTitle.writeToParcel(out, flags)
        out.writeString(_specializationsConcatenated)
        out.writeString(_addressConcatenated)
        out.writeString(_streetName)
        out.writeString(_houseNumber)
        out.writeString(_city)
        // The count goes first so the reader knows how many three-string ContactNumber records
        // follow; an empty list writes just 0.
        out.writeInt(_contactNumbersList.size)
        _contactNumbersList.forEach { it.writeToParcel(out,flags) }
        out.writeString(_lat)
        out.writeString(_lng)
        out.writeInt(_summonType)
        out.writeString(_objectType)
        out.writeString(_objectId)
        out.writeString(_employeeId)
        out.writeString(_providerRole)
        out.writeString(_facilityCode)
        out.writeString(_parentFacilityCode)
        // A leading flag tells null apart from a list: null writes 0, while a list writes 1, then
        // its size, then each area's two strings. For example, [] writes 1, 0, and a two-element
        // list writes 1, 2 and four strings, so an empty list comes back empty rather than null.
        when(_professionAreaList){
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(_professionAreaList.size)
                _professionAreaList.forEach { it.writeToParcel(out,flags) }
            }
        }
        out.writeString(_treatAreasConcatenated)
        out.writeString(_chapterCode)
    }

    class ExpandableServiceProviderDetailsCreator: Parcelable.Creator<ExpandableServiceProviderDetails>{
        override fun createFromParcel(parcel: Parcel): ExpandableServiceProviderDetails {
            // The !! throws NullPointerException if the string at this position is null. This
            // matches writeToParcel because the non-null providerId was written here, and
            // providerRole and facilityCode below rely on the same rule.
            val providerId = parcel.readString()!!
            val serviceProviderTitle = ServiceProviderDetailsTitle.CREATOR.createFromParcel(parcel)
            val specializationsConcatenated = parcel.readString()
            val addressConcatenated = parcel.readString()
            val streetName = parcel.readString()
            val houseNumber = parcel.readString()
            val city = parcel.readString()
            val contactNumbersListSize = parcel.readInt()
            // The capacity comes from the count in the parcel, and ArrayList throws
            // IllegalArgumentException for a negative count. Each loop step reads one
            // ContactNumber.
            val contactNumbersList = ArrayList<ContactNumber>(contactNumbersListSize).apply {
                for (index in 0 until contactNumbersListSize)
                    add(ContactNumber.CREATOR.createFromParcel(parcel))
            }
            val lat = parcel.readString()
            val lng = parcel.readString()
            val summonType = parcel.readInt()
            val objectType = parcel.readString()
            val objectId = parcel.readString()
            val employeeId = parcel.readString()
            val providerRole = parcel.readString()!!
            val facilityCode = parcel.readString()!!
            val parentFacilityCode = parcel.readString()
            // Any flag other than 0 is treated as a present list, mirroring the 0 or 1 flag that
            // writeToParcel writes.
            val professionAreaList = when(parcel.readInt()){
                0 -> null
                else -> {
                    val professionAreaListSize = parcel.readInt()
                    ArrayList<ProfessionArea>(professionAreaListSize).apply {
                        for (index in 0 until professionAreaListSize)
                            add(ProfessionArea.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val treatAreasConcatenated = parcel.readString()
            val chapterCode = parcel.readString()
            // Arguments are positional and must follow the primary constructor order.
            // confirmationText is not restored and starts as null on the new instance.
            return ExpandableServiceProviderDetails(
                providerId,
                serviceProviderTitle,
                specializationsConcatenated,
                addressConcatenated,
                streetName,
                houseNumber,
                city,
                contactNumbersList,
                lat,
                lng,
                summonType,
                objectType,
                objectId,
                employeeId,
                providerRole,
                facilityCode,
                parentFacilityCode,
                professionAreaList,
                treatAreasConcatenated,
                chapterCode
            )
        }

        /**
         * Parcelable.Creator requires this to build typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int)
        = arrayOfNulls<ExpandableServiceProviderDetails>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpandableServiceProviderDetails> = ExpandableServiceProviderDetailsCreator()

    }
}
