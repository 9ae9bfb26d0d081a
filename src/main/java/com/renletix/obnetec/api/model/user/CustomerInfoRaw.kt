/*
 * Holds one customer record exactly as it arrives in JSON, with each property bound by Gson's
 * SerializedName to the snake_case key it is read from, so renaming a Kotlin property is harmless
 * but changing an annotation string changes which key gets parsed. The outer record nests small
 * holder types for age, phones, addresses, insurance groups and identity entries, and contains no
 * logic of its own. Dates stay as raw strings and codes as plain ints or strings, so any parsing
 * or meaning is left to whoever consumes these objects.
 */
package com.renletix.obnetec.api.model.user

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class reflectively rather than through the Kotlin constructor, because the
 * class has no no-argument constructor, so the non-null types on properties such as email or
 * branch are not checked while parsing; a key missing from the JSON leaves that property null.
 * Only phones, insurancesGroups, identity, remarks and userLoginStatus are declared nullable,
 * while addresses is declared non-null, so code that reads the non-null ones trusts the server to
 * always send them.
 */
data class CustomerInfoRaw(
        @SerializedName("member_id_code")
        val memberIdCode: String,
        @SerializedName("member_id")
        val memberId: Int,
        @SerializedName("l_name_hebrew")
        val lastNameHebrew: String,
        @SerializedName("f_name_hebrew")
        val firstNameHebrew: String,
        @SerializedName("l_name_english")
        val lastNameEnglish: String,
        @SerializedName("f_name_english")
        val firstNameEnglish: String,
        @SerializedName("sex")
        val sex: String,
        @SerializedName("age")
        val age: AgeRaw,
        @SerializedName("birth_date")
        val birthDate: String,
        @SerializedName("membership_status")
        val membershipStatus: Int,
        @SerializedName("membership_status_cause")
        val membershipStatusCause: Int,
        @SerializedName("user_login_status")
        val userLoginStatus: String?,
        @SerializedName("is_charge_allowed")
        val isChargeAllowed: Int,
        @SerializedName("pays_id")
        val paysId: Int,
        @SerializedName("pays_id_code")
        val paysIdCode: String,
        @SerializedName("pays_f_name")
        val paysFirstName: String,
        @SerializedName("pays_l_name")
        val paysLastName: String,
        @SerializedName("pays_phone")
        val paysPhoneNumber: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("unifier_id")
        val unifierId: Int,
        @SerializedName("unifier_id_code")
        val unifierIdCode: String,
        @SerializedName("unifier_first_name")
        val unifierFirstName: String,
        @SerializedName("unifier_last_name")
        val unifierLastName: String,
        @SerializedName("unifier_phone_prefix")
        val unifierPhonePrefix: String,
        @SerializedName("unifier_phone")
        val unifierPhone: Int,
        @SerializedName("unifier_email")
        val unifierEmail: String,
        @SerializedName("phones")
        val phones: List<PhoneRaw>?,
        @SerializedName("branch")
        val branch: String,
        @SerializedName("addresses")
        val addresses: List<AddressRaw>,
        @SerializedName("insurances_groups")
        val insurancesGroups: List<InsuranceGroupRaw>?,
        @SerializedName("member_technical_id")
        val technicalId: String,
        @SerializedName("identity")
        val identity: List<Identity>?,
        @SerializedName("remarks")
        val remarks: List<RemarkRaw>?,
        @SerializedName("credit_type")
        val creditType: String) {

    // Age comes as a nested object rather than a bare number, so JSON of the form {"years": 42} is
    // needed to fill years with 42.
    data class AgeRaw(@SerializedName("years") val years: Int)

    // phone_no is held as an Int, so it is a number rather than digit text and a leading zero in
    // the source would not be kept, while the prefix and the fax prefix travel separately as
    // strings and are needed to rebuild a full number.
    data class PhoneRaw(@SerializedName("phone_type") val phoneType: String,
                        @SerializedName("phone_prefix") val phonePrefix: String,
                        @SerializedName("phone_no") val phoneNumber: Int,
                        @SerializedName("fax_special_prefix") val faxSpecialPrefix: String)

    // Each address carries its own status and type strings and the list is not filtered here, so
    // picking the address to show is up to the caller; poBox and zipCode are ints while postalCode
    // is a string.
    data class AddressRaw(@SerializedName("address_status") val addressStatus: String,
                          @SerializedName("address_type") val addressType: String,
                          @SerializedName("city_code_obnetec") val cityCodeObnetec: Int,
                          @SerializedName("postal_code") val postalCode: String,
                          @SerializedName("city_name") val cityName: String,
                          @SerializedName("street_code") val streetCode: String,
                          @SerializedName("street_name") val streetName: String,
                          @SerializedName("house_num") val houseNumber: String,
                          @SerializedName("entrance") val entrance: String,
                          @SerializedName("apartment_num") val apartmentNumber: String,
                          @SerializedName("po_box") val poBox: Int,
                          @SerializedName("zip_code") val zipCode: Int)

    // Every field is nullable, so a group with only some keys still parses, and readers must check
    // each field, including the date strings and entranceAge, which is a Float.
    data class InsuranceGroupRaw(@SerializedName("ins_type_code") val insTypeCode: String?,
                                 @SerializedName("ins_status") val insStatus: Int?,
                                 @SerializedName("ins_reason") val insReason: Int?,
                                 @SerializedName("ins_situation_start_date") val insSituationStartDate: String?,
                                 @SerializedName("ins_expected_end_date") val insExpectedEndDate: String?,
                                 @SerializedName("ins_start_date") val insStartDate: String?,
                                 @SerializedName("ins_payed_until_date") val insPayedUntilDate: String?,
                                 @SerializedName("ins_seniority_date") val insSeniorityDate: String?,
                                 @SerializedName("previous_shaban_seniority_date") val previousShabanSeniorityDate: String?,
                                 @SerializedName("previous_shaban_type") val previousShabanType: String?,
                                 @SerializedName("ltc_code") val ltcCode: Int?,
                                 @SerializedName("entrance_age") val entranceAge: Float?,
                                 @SerializedName("obnetec_ltc_code_layer") val obnetecLtcCodeLayer: String?)

    // Each identity entry is all nullable strings, so the start and end dates are not parsed or
    // compared here and an entry may lack any field.
    data class Identity(@SerializedName("identity_code") val identityCode: String?,
                        @SerializedName("identity_value") val identityValue: String?,
                        @SerializedName("country_code") val countryCode: String?,
                        @SerializedName("identity_start_date") val identityStartDate: String?,
                        @SerializedName("identity_end_date") val identityEndDate: String?,
                        @SerializedName("identity_use") val identityUse: String?,
                        @SerializedName("identity_data") val identityData: String?)
}
