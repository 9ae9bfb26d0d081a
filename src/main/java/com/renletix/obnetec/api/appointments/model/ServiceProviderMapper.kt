/*
 * Turns a raw provider-details response into one expandable provider-details model, using only the
 * first provider in the list. apply first checks that the list is non-empty, throwing
 * EssentialParamMissingException if it is not. initProvider then fills each field through small
 * helpers that build the display address, title and subtitles, provider type, contact numbers and
 * coordinates. The helpers keep no state and only read the raw object, so their order does not
 * matter. As an RxJava Function, the mapper can be passed straight to map on a response stream.
 */
package com.renletix.obnetec.api.appointments.model

import com.renletix.obnetec.api.EssentialParamMissingException
import com.renletix.obnetec.api.appointments.model.ProviderDetailsResponseRaw.ProviderDetailsRaw
import com.renletix.obnetec.api.appointments.model.ProviderDetailsResponseRaw.ProviderRaw
import com.renletix.obnetec.api.appointments.model.ProviderDetailsResponseRaw.RemarkRaw
import com.renletix.obnetec.api.appointments.model.ProviderDetailsResponseRaw.SpecializationsRaw
import com.renletix.obnetec.api.appointments.model.ProviderDetailsResponseRaw.TreatAreasRaw
import app.model2.ProviderCard
import serviceprovider.ContactNumber
import serviceprovider.ExpandableServiceProviderDetails
import serviceprovider.ProfessionArea
import serviceprovider.ServiceProviderDetailsTitle
import io.reactivex.functions.Function

internal class ServiceProviderMapper : Function<ProviderDetailsResponseRaw, ExpandableServiceProviderDetails> {
    /**
     * Builds the name of the missing part as a string and throws when that string is non-empty. An
     * empty providers list is the only case checked, and the whole raw response is attached to the
     * exception.
     */
    private fun assertEssentialParams(raw: ProviderDetailsResponseRaw) {
        val missingParam = if (raw.providers.providers.isEmpty()) "List<ProviderItemRaw>" else ""
        if (missingParam.isNotEmpty()) throw EssentialParamMissingException(missingParam, raw)
    }

    /**
     * Gives the street with an optional house number and a trailing comma, then the city. Street
     * "Main", house "5" and city "Town" give "Main 5, Town". With no street the result is just
     * "Town", and a street with no city gives "Main 5, ".
     */
    private fun getAddress(details: ProviderDetailsRaw): String =
        StringBuilder().append(
            if (details.street.isNullOrEmpty().not()) {
                StringBuilder().append(details.street)
                    .append(if (details.houseString.isNullOrEmpty().not()) StringBuilder().append(' ').append(details.houseString).toString() else "")
                    .append(", ").toString()
            } else ""
        ).append(details.city ?: "").toString()

    /**
     * Returns null only when both city and street are null or empty. Otherwise the address and the
     * contact remarks are joined by a newline, which stays at the end when no remarks match.
     */
    private fun getAddressConcatenated(raw: ProviderRaw): String? {
        return if (raw.providerDetailsRaw.city?.isNotEmpty() == true || raw.providerDetailsRaw.street?.isNotEmpty() == true) {
            getAddress(raw.providerDetailsRaw) + "\n" + getAddressRemarks(raw)
        } else null
    }

    /**
     * Returns an empty string when remarksRaw is null or no remark matches; a code made only of
     * zeros trims to empty and never matches.
     */
    private fun getAddressRemarks(raw: ProviderRaw) = raw.remarksRaw?.filter {
        // Leading zeros are stripped before comparing, so codes "02" and "002" both match "2". The
        // matching remarks are joined with ", ".
        it.code.trim().trimStart('0') == REMARK_CODE_CONTACT
    }?.joinToString(transform = RemarkRaw::remark) ?: ""

    /**
     * Gender is trimmed before matching, so " 1" still counts as male; a null or any other value
     * falls back to CLINIC.
     */
    private fun getDoctorProviderType(raw: ProviderRaw): ProviderCard.ProviderType =
        when (raw.providerDetailsRaw.gender?.trim()) {
            GENDER_MALE -> ProviderCard.ProviderType.MALE_DOCTOR
            GENDER_FEMALE -> ProviderCard.ProviderType.FEMALE_DOCTOR
            else -> ProviderCard.ProviderType.CLINIC
        }

    private fun getLat(details: ProviderDetailsRaw) =
        if (details.coordinateY?.isNotEmpty() == true) details.coordinateX else null

    private fun getLen(details: ProviderDetailsRaw) =
        if (details.coordinateX?.isNotEmpty() == true) details.coordinateY else null

    /**
     * Destructures the first two components of each raw area, and returns null rather than an
     * empty list when the raw list is null.
     */
    private fun getProfessionAreaList(raw: ProviderRaw): List<ProfessionArea>? {
        return raw.professionAreasRaw?.map { (area, remark) -> ProfessionArea(area, remark) }
    }

    /**
     * Keeps only digits, '.', '*' and '-' in each number, so "(03) 555 12-34" becomes
     * "0355512-34". A null number becomes an empty string and a null contacts list becomes an
     * empty list.
     */
    private fun getProviderMeansOfCommunicationList(raw: ProviderRaw): List<ContactNumber> = raw.contactsRaw?.map { (name, type, _, contactNumber) ->
        ContactNumber(code = name, description = type, number = contactNumber?.replace("[^\\.*\\-0123456789]".toRegex(), "")
            ?: "")
    } ?: emptyList()


    /**
     * Chapter codes are trimmed but compared with their leading zeros, so "2" does not match the
     * therapist code "002". A null or unknown code gives CLINIC without looking at gender.
     */
    private fun getProviderType(raw: ProviderRaw) =
        when (raw.providerDetailsRaw.chapterCode?.trim()) {
            CHAPTER_CODE_DOCTOR -> getDoctorProviderType(raw)
            CHAPTER_CODE_THERAPIST -> getTherapistProviderType(raw)
            else -> ProviderCard.ProviderType.CLINIC
        }

    /**
     * The first treat area becomes the subtitle and the rest become the expanded subtitle; with no
     * treat areas the subtitle is empty.
     */
    private fun getServiceProviderTitle(raw: ProviderRaw): ServiceProviderDetailsTitle = ServiceProviderDetailsTitle(
        _title = raw.providerDetailsRaw.name,
        _subTitle = raw.treatAreasRaw.treatAreas?.firstOrNull() ?: "",
        _providerType = getProviderType(raw),
        null,
        subTitleExpanded = getSubtitleExpanded(raw.treatAreasRaw),
        treatAreasList = raw.treatAreasRaw.treatAreas ?: emptyList()
    )

    private fun getSpecializationsConcatenated(specializationsRaw: SpecializationsRaw): String? =
        specializationsRaw.treatAreas?.joinToString()

    /**
     * ["A", "B", "C"] gives "B, C". A list of one or no entries gives an empty string, since the
     * first entry is already shown as the subtitle.
     */
    private fun getSubtitleExpanded(treatAreasRaw: TreatAreasRaw): String {
        val treatAreas = treatAreasRaw.treatAreas
        return if (treatAreas != null && treatAreas.size > 1)
            treatAreas.subList(1, treatAreas.size).joinToString()
        else ""
    }

    /**
     * A null or non-numeric summons type such as "x" maps to 0.
     */
    private fun getSummonType(details: ProviderDetailsRaw) = details.summonsType?.toIntOrNull() ?: 0

    private fun getTherapistProviderType(raw: ProviderRaw): ProviderCard.ProviderType =
        when (raw.providerDetailsRaw.gender?.trim()) {
            GENDER_MALE -> ProviderCard.ProviderType.MALE_THERAPIST
            GENDER_FEMALE -> ProviderCard.ProviderType.FEMALE_THERAPIST
            else -> ProviderCard.ProviderType.CLINIC
        }

    /**
     * Street, house number and city are copied as they are, with empty-string defaults, next to
     * the composed address, so the model gets both forms.
     */
    private fun initProvider(providerItemRaw: ProviderRaw) = ExpandableServiceProviderDetails(
        _providerId = providerItemRaw.providerId,
        _serviceProviderTitle = getServiceProviderTitle(providerItemRaw),
        _specializationsConcatenated = providerItemRaw.specializationsRaw?.let { getSpecializationsConcatenated(it) },
        _addressConcatenated = getAddressConcatenated(providerItemRaw),
        _streetName = providerItemRaw.providerDetailsRaw.street ?: "",
        _houseNumber = providerItemRaw.providerDetailsRaw.houseString ?: "",
        _city = providerItemRaw.providerDetailsRaw.city ?: "",
        _contactNumbersList = getProviderMeansOfCommunicationList(providerItemRaw),
        _lat = getLat(providerItemRaw.providerDetailsRaw),
        _lng = getLen(providerItemRaw.providerDetailsRaw),
        _summonType = getSummonType(providerItemRaw.providerDetailsRaw),
        _objectType = providerItemRaw.objectType,
        _objectId = providerItemRaw.objectId,
        _employeeId = providerItemRaw.employeeId,
        _providerRole = providerItemRaw.providerRole,
        _facilityCode = providerItemRaw.facilityId,
        _parentFacilityCode = providerItemRaw.facilityParentId,
        _professionAreaList = getProfessionAreaList(providerItemRaw),
        null,
        _chapterCode = providerItemRaw.providerDetailsRaw.chapterCode
    )

    /**
     * The check must run first, because indexing [0] on an empty list would otherwise throw
     * IndexOutOfBoundsException instead of the domain exception. Any later providers are ignored.
     */
    override fun apply(providersRaw: ProviderDetailsResponseRaw): ExpandableServiceProviderDetails {
        assertEssentialParams(providersRaw)
        return initProvider(providersRaw.providers.providers[0])
    }

    /**
     * Every code is only trimmed before comparison, except remark codes, which also lose their
     * leading zeros.
     */
    companion object {
        const val CHAPTER_CODE_THERAPIST = "002"
        const val CHAPTER_CODE_DOCTOR = "001"
        const val GENDER_FEMALE = "2"
        const val GENDER_MALE = "1"
        const val REMARK_CODE_CONTACT = "2"
    }
}
