/*
 * Defines the JSON request body for a doctor-list lookup. Gson writes the outer object with one
 * key, "eligibility_request", whose value is the nested EligibilityRequest, and each field goes
 * under its @SerializedName key. Both classes are immutable value holders. Their equals and
 * hashCode use the fields each one declares, so two bodies built from equal arguments compare
 * equal and hash alike.
 */
package app.doctor;

import app.common.StringBuilders;


import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GetDoctorListBody {
    /**
     * This is the only top-level key in the body. It is never null after construction, because the
     * constructor rejects null.
     */
    @SerializedName("eligibility_request")
    public final EligibilityRequest eligibilityRequest;

    public GetDoctorListBody(EligibilityRequest eligibilityRequest) {
        // Throws at construction when the argument is null, which lets hashCode call
        // eligibilityRequest.hashCode() directly without a null check.
        Intrinsics.checkNotNullParameter(eligibilityRequest, "eligibilityRequest");
        this.eligibilityRequest = eligibilityRequest;
    }

    @Override
    public final String toString() {
        // Produces text such as
        // GetDoctorListBody(eligibilityRequest=EligibilityRequest(memberId=5, ...)), where the
        // nested part comes from EligibilityRequest.toString.
        return StringBuilders.of("GetDoctorListBody(eligibilityRequest=").append(this.eligibilityRequest).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetDoctorListBody)) {
            return false;
        }
        GetDoctorListBody getDoctorListBody = (GetDoctorListBody) obj;
        // Equality rests entirely on the nested request and is decided by
        // EligibilityRequest.equals.
        if (!Intrinsics.areEqual(this.eligibilityRequest, getDoctorListBody.eligibilityRequest)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.eligibilityRequest.hashCode();
    }

    /**
     * Carries the member's identity and the search criteria. memberIdCode is the only reference
     * field the constructor requires.
     */
    public static final class EligibilityRequest {
        @SerializedName("city_code_sap")
        public final String cityCodeSap;
        @SerializedName("expand_search_ind")
        public final boolean expandSearchInd;
        /**
         * Boxed Integer so the radius can be absent. Gson leaves null fields out of the JSON by
         * default, while the int and boolean fields are always written.
         */
        @SerializedName("expand_search_radius")
        public final Integer expandSearchRadius;
        @SerializedName("max_results_limit")
        public final Integer maxResultLimit;
        @SerializedName("member_id")
        public final int memberId;
        @SerializedName("member_id_code")
        public final String memberIdCode;
        @SerializedName("practitioner_first_name")
        public final String practitionerFirstName;
        @SerializedName("practitioner_last_name")
        public final String practitionerLastName;
        @SerializedName("profession_group")
        public final String professionGroup;
        @SerializedName("sys_id")
        public final int sysId;
        @SerializedName("user_type")
        public final int userType;

        public EligibilityRequest(int memberId, String memberIdCode, int sysId, int userType, String cityCodeSap, String practitionerLastName, String practitionerFirstName, String professionGroup, boolean expandSearchInd, Integer expandSearchRadius, Integer maxResultLimit) {
            // Only memberIdCode is checked. A null city, name, profession group, radius or limit
            // is accepted and stored as given.
            Intrinsics.checkNotNullParameter(memberIdCode, "memberIdCode");
            this.memberId = memberId;
            this.memberIdCode = memberIdCode;
            this.sysId = sysId;
            this.userType = userType;
            this.cityCodeSap = cityCodeSap;
            this.practitionerLastName = practitionerLastName;
            this.practitionerFirstName = practitionerFirstName;
            this.professionGroup = professionGroup;
            this.expandSearchInd = expandSearchInd;
            this.expandSearchRadius = expandSearchRadius;
            this.maxResultLimit = maxResultLimit;
        }

        @Override
        public final int hashCode() {
            // The hash starts from memberId times 31 together with memberIdCode, combined through
            // StringBuilders.addHash. Each later step adds one field and multiplies by 31, in the
            // same field order that equals checks.
            int idHash = StringBuilders.addHash(this.memberIdCode, this.memberId * 31, 31);
            int userType = this.userType;
            int typeHash = ((this.sysId + idHash) * 31) + userType;
            String cityCodeSap = this.cityCodeSap;
            int limitHash = 0;
            // Null reference fields add 0, so a request with no city hashes as if
            // cityCodeSap.hashCode() were 0.
            int cityHash = ((typeHash * 31) + (cityCodeSap == null ? 0 : cityCodeSap.hashCode())) * 31;
            String practitionerLastName = this.practitionerLastName;
            int lastNameHash = (cityHash + (practitionerLastName == null ? 0 : practitionerLastName.hashCode())) * 31;
            String practitionerFirstName = this.practitionerFirstName;
            int firstNameHash = (lastNameHash + (practitionerFirstName == null ? 0 : practitionerFirstName.hashCode())) * 31;
            String professionGroup = this.professionGroup;
            int groupHash = (firstNameHash + (professionGroup == null ? 0 : professionGroup.hashCode())) * 31;
            boolean expandSearchInd = this.expandSearchInd;
            if (expandSearchInd) {
                expandSearchInd = true;
            }
            // The boolean adds 1 for true and 0 for false before the next multiply by 31.
            int expandHash = (groupHash + (expandSearchInd ? 1 : 0)) * 31;
            Integer expandSearchRadius = this.expandSearchRadius;
            int radiusHash = (expandHash + (expandSearchRadius == null ? 0 : expandSearchRadius.hashCode())) * 31;
            Integer maxResultLimit = this.maxResultLimit;
            if (maxResultLimit != null) {
                limitHash = maxResultLimit.hashCode();
            }
            // The last field is added without a further multiply, and Integer.hashCode is the
            // int's own value. With radiusHash 310 and maxResultLimit 7 the result is 317, and a
            // null limit leaves it at 310.
            return radiusHash + limitHash;
        }

        @Override
        public final String toString() {
            // Lists all eleven fields in constructor order and prints null for absent ones, for
            // example EligibilityRequest(memberId=5, memberIdCode=X, ..., maxResultLimit=null).
            StringBuilder builder = StringBuilders.of("EligibilityRequest(memberId=");
            builder.append(this.memberId);
            builder.append(", memberIdCode=");
            builder.append(this.memberIdCode);
            builder.append(", sysId=");
            builder.append(this.sysId);
            builder.append(", userType=");
            builder.append(this.userType);
            builder.append(", cityCodeSap=");
            builder.append(this.cityCodeSap);
            builder.append(", practitionerLastName=");
            builder.append(this.practitionerLastName);
            builder.append(", practitionerFirstName=");
            builder.append(this.practitionerFirstName);
            builder.append(", professionGroup=");
            builder.append(this.professionGroup);
            builder.append(", expandSearchInd=");
            builder.append(this.expandSearchInd);
            builder.append(", expandSearchRadius=");
            builder.append(this.expandSearchRadius);
            builder.append(", maxResultLimit=");
            return builder.append(this.maxResultLimit).append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EligibilityRequest)) {
                return false;
            }
            EligibilityRequest eligibilityRequest = (EligibilityRequest) obj;
            // Checks the same eleven fields in constructor order. Primitives are compared with !=
            // and references with Intrinsics.areEqual, which treats two nulls as equal. Any field
            // added here must also be folded into hashCode.
            if (this.memberId != eligibilityRequest.memberId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.memberIdCode, eligibilityRequest.memberIdCode)) {
                return false;
            }
            if (this.sysId != eligibilityRequest.sysId) {
                return false;
            }
            if (this.userType != eligibilityRequest.userType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cityCodeSap, eligibilityRequest.cityCodeSap)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.practitionerLastName, eligibilityRequest.practitionerLastName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.practitionerFirstName, eligibilityRequest.practitionerFirstName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.professionGroup, eligibilityRequest.professionGroup)) {
                return false;
            }
            if (this.expandSearchInd != eligibilityRequest.expandSearchInd) {
                return false;
            }
            if (!Intrinsics.areEqual(this.expandSearchRadius, eligibilityRequest.expandSearchRadius)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.maxResultLimit, eligibilityRequest.maxResultLimit)) {
                return false;
            }
            return true;
        }
    }
}
