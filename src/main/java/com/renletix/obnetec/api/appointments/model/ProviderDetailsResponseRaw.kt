/*
 * Describes, for Gson, the JSON shape of a provider details reply: an outer "providers" object
 * wraps a "provider" array, and each entry holds ids, personal and address details, treatment
 * areas, specializations, contacts, clinic and schedules. The nested data classes mirror the
 * nesting of the JSON. Each @SerializedName must equal its JSON key exactly, because Gson matches
 * names case-sensitively. Every scalar is kept as a String, so coordinates and shift hours are not
 * parsed here.
 */
package com.renletix.obnetec.api.appointments.model

import com.google.gson.annotations.SerializedName

/**
 * Root of the reply; the provider list is reached as providers.providers.
 */
data class ProviderDetailsResponseRaw(
    @SerializedName("providers")
    val providers: ProvidersRaw,
) {

    /**
     * Binds the singular key "provider" to the list, so {"providers":{"provider":[...]}} yields
     * one ProviderRaw per array item.
     */
    data class ProvidersRaw(
        @SerializedName("provider")
        val providers: List<ProviderRaw>,
    )

    /**
     * One provider record. The nullable types mark the fields that the code allows to be absent,
     * and a list field such as contactsRaw can be null rather than empty. The object_type,
     * object_id and employee_id keys here are read separately from the keys of the same name
     * inside sapKeyRaw. The key "scpecializations" has to stay spelled exactly as the server sends
     * it.
     */
    data class ProviderRaw(
        @SerializedName("provider_id")
        val providerId: String,

        @SerializedName("facility_id")
        val facilityId: String,

        @SerializedName("provider_role")
        val providerRole: String,

        @SerializedName("facility_parent_id")
        val facilityParentId: String?,

        @SerializedName("sap_key")
        val sapKeyRaw: SapKeyRaw?,

        @SerializedName("provider_details")
        val providerDetailsRaw: ProviderDetailsRaw,

        @SerializedName("treat_areas")
        val treatAreasRaw: TreatAreasRaw,

        @SerializedName("scpecializations")
        val specializationsRaw: SpecializationsRaw?,

        @SerializedName("profession_areas")
        val professionAreasRaw: List<ProfessionAreasRaw>?,

        @SerializedName("equipments")
        val equipmentsRaw: List<EquipmentRaw>?,

        @SerializedName("remarks")
        val remarksRaw: List<RemarkRaw>?,

        @SerializedName("contacts")
        val contactsRaw: List<ContactRaw>?,

        @SerializedName("clinic")
        val clinicRaw: ClinicRaw?,

        @SerializedName("schedules")
        val schedulesRaw: SchedulesRaw?,

        @SerializedName("object_type")
        val objectType: String?,

        @SerializedName("object_id")
        val objectId: String?,

        @SerializedName("employee_id")
        val employeeId: String?,
    )

    /**
     * The id key here is "object_Id" with a capital I, so Gson will not read the provider-level
     * "object_id" into it.
     */
    data class SapKeyRaw(
        @SerializedName("object_type")
        val objectType: String,

        @SerializedName("employee_id")
        val employeeId: String,

        @SerializedName("object_Id")
        val objectId: String,
    )

    /**
     * Only gender, name and summonsType are non-null, and coordinateX and coordinateY arrive as
     * text.
     */
    data class ProviderDetailsRaw(
        @SerializedName("chapter_code")
        val chapterCode: String?,
        @SerializedName("gender")
        val gender: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("street")
        val street: String?,
        @SerializedName("house_string")
        val houseString: String?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("full")
        val full: String?,
        @SerializedName("coordinate_x")
        val coordinateX: String?,
        @SerializedName("coordinate_y")
        val coordinateY: String?,
        @SerializedName("summons_type")
        val summonsType: String,
    )

    /**
     * Holds the areas both as a list and as one joined string under the key "concatinated".
     */
    data class TreatAreasRaw(
        @SerializedName("treat_areas")
        val treatAreas: List<String>?,

        @SerializedName("concatinated")
        val concatenated: String,
    )

    /**
     * The list property is named treatAreas but reads the "scpecializations" key, and both
     * properties may be null.
     */
    data class SpecializationsRaw(
        @SerializedName("scpecializations")
        val treatAreas: List<String>?,

        @SerializedName("concatinated")
        val concatenated: String?,
    )

    data class ProfessionAreasRaw(
        @SerializedName("code")
        val code: String,

        @SerializedName("description")
        val description: String,
    )

    data class EquipmentRaw(
        @SerializedName("equipment_number")
        val number: String,
    )

    data class RemarkRaw(
        @SerializedName("remark_code")
        val code: String,

        @SerializedName("remark")
        val remark: String,
    )


    data class ContactRaw(
        @SerializedName("code")
        val code: String?,

        @SerializedName("description")
        val description: String?,

        @SerializedName("string")
        val string: String?,

        @SerializedName("contact_details")
        val contactDetails: String?,
    )

    /**
     * The JSON key obnetec_branch_name maps to branchName.
     */
    data class ClinicRaw(
        @SerializedName("obnetec_branch_name")
        val branchName: String,

        @SerializedName("branch_type")
        val branchType: String,

        @SerializedName("branch_id")
        val branchId: String,
    )

    /**
     * The "schedule" array sits inside its own object key rather than directly in the provider.
     */
    data class SchedulesRaw(
        @SerializedName("schedule")
        val schedule: List<ScheduleItemRaw>,
    )

    /**
     * One schedule row, with every value held as a String. The week day comes from three keys:
     * week_day, week_day_s and week_day_l.
     */
    data class ScheduleItemRaw(
        @SerializedName("schedule_type")
        val type: String,

        @SerializedName("schedule_desc")
        val description: String,

        @SerializedName("week_day")
        val weekDay: String,

        @SerializedName("week_day_s")
        val weekDaySmall: String,

        @SerializedName("week_day_l")
        val weekDayLong: String,

        @SerializedName("shift_start_h")
        val startHour: String,

        @SerializedName("shift_end_h")
        val endHour: String,

        @SerializedName("frequency_code")
        val frequencyCode: String,

        @SerializedName("frequency_desc")
        val frequencyDescription: String,

        @SerializedName("morning")
        val morning: String,

        @SerializedName("afternoon")
        val afternoon: String,

        @SerializedName("evening")
        val evening: String,

        @SerializedName("remark_desc")
        val remarkDescription: String,
    )
}
