/*
 * Maps a family-members JSON response onto plain Kotlin data classes through Gson, which matches
 * each property to its JSON key by the @SerializedName annotation. Data flows one way: the root
 * object holds one ObnetecFamilyRaw, whose four arrays are read element by element into the nested
 * record classes. The classes carry no logic and share no state, and every property is a read-only
 * val. Equality, hashCode, toString and copy come from the data class declarations, and all of
 * them compare every constructor property.
 */
package com.renletix.obnetec.api.model.user

import com.google.gson.annotations.SerializedName

/**
 * The root must hold "obnetec_family" as a JSON object, because it binds to a single
 * ObnetecFamilyRaw and not to a list. An array under that key makes Gson throw
 * JsonSyntaxException, so the whole response fails to parse.
 */
data class FamilyMembersRaw(
    @SerializedName("obnetec_family")
    val obnetecFamilyRaw: ObnetecFamilyRaw
) {

    /**
     * Each of the four JSON arrays becomes a List of its nested type, and an empty array gives an
     * empty list. The relation list and the comm-log list both carry relation_parent_id and
     * relation_child_id keys, each with a matching _code key, so entries from the two lists can be
     * paired by those values. The four flag keys and user_id are repeated with the same names
     * inside each site-exception entry.
     */
    data class ObnetecFamilyRaw(
        @SerializedName("is_patient_unifying_factor")
        val isPatientUnifyingFactor: Boolean,
        @SerializedName("to_online_parent_children")
        val onlineParentChildrenRaw: List<OnlineParentChildRaw>,
        @SerializedName("to_online_parent_children_comm_log")
        val onlineParentChildrenCommLogRaw: List<OnlineParentChildrenCommLogRaw>,
        @SerializedName("to_online_site_exceptions")
        val onlineSiteExceptionRaws: List<OnlineSiteExceptionsRaw>,
        @SerializedName("medical_record")
        val medicalRecordRaw: List<MedicalRecordRaw>,
        @SerializedName("is_obnetec")
        val isObnetec: Boolean,
        @SerializedName("user_code")
        val userCode: String,
        @SerializedName("user_id")
        val userId: String,
        @SerializedName("is_parent_exist")
        val isParentExist: Boolean,
        @SerializedName("is_children")
        val isChildren: Boolean
    )

    /**
     * Describes one parent-child link. Its create and update dates stay as the raw strings from
     * the JSON, because Gson does no date conversion for String properties. The booleans must
     * arrive as JSON booleans for the default Gson binding.
     */
    data class OnlineParentChildRaw(
        @SerializedName("is_parentin_obnetec")
        val isParentinObnetec: Boolean,
        @SerializedName("relation_parent_id_code")
        val relationParentIdCode: String,
        @SerializedName("online_relation_status")
        val onlineRelationStatus: String,
        @SerializedName("online_relation_created_by")
        val onlineRelationCreatedBy: String,
        @SerializedName("online_relation_create_date")
        val onlineRelationCreateDate: String,
        @SerializedName("data_source")
        val dataSource: String,
        @SerializedName("relation_child_id")
        val relationChildId: String,
        @SerializedName("child_site_user")
        val childSiteUser: Boolean,
        @SerializedName("online_relation_updated_by")
        val onlineRelationUpdatedBy: String,
        @SerializedName("online_relation_update_date")
        val onlineRelationUpdateDate: String,
        @SerializedName("relation_parent_id")
        val relationParentId: String,
        @SerializedName("relation_child_id_code")
        val relationChildIdCode: String,
        @SerializedName("signed_by_parent")
        val signedByParent: Boolean
    )

    /**
     * customerAgeYears and runDate are Int, so their JSON values must be whole numbers within Int
     * range. For example, 12.5, or 2147483648 (one above Int.MAX_VALUE), makes Gson throw
     * JsonSyntaxException for the whole response. The birthdate string and the age are both stored
     * as they are sent, and nothing here checks that they agree.
     */
    data class MedicalRecordRaw(
        @SerializedName("customer_age_years")
        val customerAgeYears: Int,
        @SerializedName("family_status")
        val familyStatus: String,
        @SerializedName("customer_status_yn_cd")
        val customerStatusYnCd: String,
        @SerializedName("customer_id_code")
        val customerIdCode: String,
        @SerializedName("customer_first_name")
        val customerFirstName: String,
        @SerializedName("family_owner_id")
        val familyOwnerId: String,
        @SerializedName("customer_sex_code")
        val customerSexCode: String,
        @SerializedName("family_owner_id_cd")
        val familyOwnerIdCd: String,
        @SerializedName("customer_id")
        val customerId: String,
        @SerializedName("customer_surname")
        val customerSurname: String,
        @SerializedName("customer_birthdate")
        val customerBirthdate: String,
        @SerializedName("run_date")
        val runDate: Int
    )

    /**
     * commentLogId and commentTypeId are Int and have the same whole-number rule as the
     * medical-record numbers. The "submited_" keys are spelled with one t and are matched
     * literally, so they must stay as written. The record repeats the parent and child id pairs
     * used by OnlineParentChildRaw, plus who created and updated it, with both dates kept as
     * strings.
     */
    data class OnlineParentChildrenCommLogRaw(
        @SerializedName("comment_log_id")
        val commentLogId: Int,
        @SerializedName("relation_child_id_code")
        val relationChildIdCode: String,
        @SerializedName("relation_child_id")
        val relationChildId: String,
        @SerializedName("relation_parent_id_code")
        val relationParentIdCode: String,
        @SerializedName("relation_parent_id")
        val relationParentId: String,
        @SerializedName("submited_fname")
        val submitedFname: String,
        @SerializedName("submited_lname")
        val submitedLname: String,
        @SerializedName("submited_fid")
        val submitedFid: String,
        @SerializedName("update_date")
        val updateDate: String,
        @SerializedName("updated_by")
        val updatedBy: String,
        @SerializedName("creation_date")
        val creationDate: String,
        @SerializedName("created_by")
        val createdBy: String,
        @SerializedName("is_active")
        val isActive: Boolean,
        @SerializedName("comment_type_id")
        val commentTypeId: Int
    )

    /**
     * Keys are matched literally, so "online_oarent_house" must stay as written even though the
     * property reads differently. userCode here is Int, unlike the String userCode in
     * ObnetecFamilyRaw, so its JSON value must parse as an integer. Otherwise Gson throws
     * JsonSyntaxException and the whole response fails.
     */
    data class OnlineSiteExceptionsRaw(
        @SerializedName("online_parent_id_code")
        val onlineParentIdCode: String,
        @SerializedName("online_parent_id_number")
        val onlineParentIdNumber: String,
        @SerializedName("online_parent_fname")
        val onlineParentFname: String,
        @SerializedName("online_parent_lname")
        val onlineParentLname: String,
        @SerializedName("online_parent_gender")
        val onlineParentGender: String,
        @SerializedName("online_parent_email")
        val onlineParentEmail: String,
        @SerializedName("online_parent_city")
        val onlineParentCity: String,
        @SerializedName("online_parent_street")
        val onlineParentStreet: String,
        @SerializedName("online_oarent_house")
        val onlineParentHouse: String,
        @SerializedName("online_parent_entrance")
        val onlineParentEntrence: String,
        @SerializedName("online_parent_appartment")
        val onlineParentAppartment: Int,
        @SerializedName("online_parent_pobox")
        val onlineParentPoBox: Int,
        @SerializedName("online_parent_postal")
        val onlineParentPostal: Int,
        @SerializedName("online_parent_create_date")
        val onlineParentCreateDate: String,
        @SerializedName("online_parent_created_by")
        val onlineParentCreatedBy: Int,
        @SerializedName("online_parent_update_date")
        val onlineParentUpdateDate: String,
        @SerializedName("online_parent_updated_by")
        val onlineParentUpdatedBy: String,
        @SerializedName("online_parent_birthday")
        val onlineParentBirthday: String,
        @SerializedName("online_exception_status")
        val onlineExceptionStatus: Boolean,
        @SerializedName("is_children")
        val isChildren: Boolean,
        @SerializedName("is_obnetec")
        val isObnetec: Boolean,
        @SerializedName("is_parent_exist")
        val isParentExist: Boolean,
        @SerializedName("is_patient_unifying_factor")
        val isPatientUnifyingFactor: Boolean,
        @SerializedName("user_code")
        val userCode: Int,
        @SerializedName("user_id")
        val userId: String
    )
}
