/*
 * Builds the body for a family insurance update. The outer object wraps a Members holder, which
 * wraps the list of Member entries, so Gson emits them nested as members.member. Each Member
 * carries ids, relationship and insurance dates as preformatted strings. The public four-argument
 * Member constructor fills in the fixed values and the current date and time. The full constructor
 * instead lets a caller set every field directly. The member list is stored without copying.
 */
package com.renletix.obnetec.api.model.mymaccabi;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.List;

import app.common2.FormatUtils;

public class UpdateFamilyInsuranceBody {
    @SerializedName("members")
    public final Members members;

    public UpdateFamilyInsuranceBody(List<Member> members) {
        this.members = new Members(members);
    }

    /**
     * This is a non-static inner class, so every Members needs an enclosing
     * UpdateFamilyInsuranceBody. The outer constructor supplies that instance.
     */
    public class Members {
        @SerializedName("member")
        public final List<Member> membersList;

        public Members(List<Member> membersList) {
            this.membersList = membersList;
        }
    }

    public static class Member {

        /**
         * The four-argument constructor always sends this as user_name.
         */
        public static final String USER_NAME_VALUE = "CELLULAR";

        /**
         * With SOURCE retention this only lets lint check arguments at compile time. Any int still
         * reaches the field at runtime.
         */
        @IntDef({MAGNETIC_CARD_TYPE_REGULAR, MAGNETIC_CARD_TYPE_DESIGNED})
        @Retention(RetentionPolicy.SOURCE)
        public @interface BelnoDorType { }

        public static final int MAGNETIC_CARD_TYPE_REGULAR = 1;
        public static final int MAGNETIC_CARD_TYPE_DESIGNED = 2;

        @StringDef({REGISTRATION_APPROVAL_REGISTERED, REGISTRATION_APPROVAL_NOT_REGISTERED})
        @Retention(RetentionPolicy.SOURCE)
        public @interface RegistrationApproval {}

        /**
         * Registration approval is sent as the string "1" or "0", while the card type is sent as
         * an int.
         */
        public static final String REGISTRATION_APPROVAL_REGISTERED = "1";
        public static final String REGISTRATION_APPROVAL_NOT_REGISTERED = "0";

        @SerializedName("member_id_code")
        public String memberIdCode;

        @SerializedName("member_id")
        public String memberId;

        @SerializedName("relationship")
        public String relationship;

        @SerializedName("user_name")
        public String userName;

        @SerializedName("registration_approval")
        public String registrationApproval;

        @SerializedName("insurance_start_date")
        public String insuranceStartDate;

        @SerializedName("insurance_registration_date")
        public String insuranceRegistrationDate;

        @SerializedName("registration_time")
        public String registrationTime;

        /**
         * The Java name differs from the JSON key, and the value is serialized under
         * magnetic_card_type.
         */
        @SerializedName("magnetic_card_type")
        public int belnoDorType;

        @SerializedName("pdf_file")
        public String pdfFile;

        /**
         * Every argument is stored unchanged and no formatting happens here. Date and time strings
         * must already be in the form the body expects.
         */
        public Member(String memberIdCode, String memberId, String relationship,
                      String userName, @RegistrationApproval String registrationApproval,
                      String insuranceStartDate, String insuranceRegistrationDate,
                      String registrationTime, @BelnoDorType int belnoDorType,
                      String pdfFile) {
            this.memberIdCode = memberIdCode;
            this.memberId = memberId;
            this.relationship = relationship;
            this.userName = userName;
            this.registrationApproval = registrationApproval;
            this.insuranceStartDate = insuranceStartDate;
            this.insuranceRegistrationDate = insuranceRegistrationDate;
            this.registrationTime = registrationTime;
            this.belnoDorType = belnoDorType;
            this.pdfFile = pdfFile;
        }

        /**
         * Constructs a Member object in proper format
         * @param idCode member idCode
         * @param memberId member id
         * @param relationship relationship with the main user
         * @param startDate date from which insurance needs to be activated
         */
        public Member(String idCode, String memberId, String relationship, Date startDate) {
            // startDate is formatted as given, with no check against the current time, so a past
            // or future start is sent unchanged.
            this(idCode, memberId, relationship, startDate, new Date(System.currentTimeMillis()));
        }

        /**
         * Being private, this constructor receives its time value only through the public
         * four-argument constructor.
         */
        private Member(String idCode, String memberId, String relationship, Date startDate, Date now) {
            // Fills fixed values: user name "CELLULAR", registered approval, regular card and an
            // empty PDF name. Dates use yyyyMMdd (eight digits) and the time HHmmss (six digits,
            // 24-hour); the registration date and time come from one read of the current clock.
            this(idCode,
                    memberId,
                    relationship,
                    USER_NAME_VALUE,
                    REGISTRATION_APPROVAL_REGISTERED,
                    FormatUtils.formatDate(startDate, "yyyyMMdd"),
                    FormatUtils.formatDate(now, "yyyyMMdd"),
                    FormatUtils.formatDate(now, "HHmmss"),
                    MAGNETIC_CARD_TYPE_REGULAR,
                    "");
        }
    }
}
