/*
 * Builds the JSON body for updating family insurance members, nested as {"members": {"member":
 * [...]}} by wrapping the given list in a Members object. Each Member either takes all ten values
 * from the caller or, through the four-argument constructor, fills the registration values from
 * fixed constants and the current time. In both cases the values end up in the full constructor.
 */
package com.renletix.obnetec.api.model.insurance;

import com.google.gson.annotations.SerializedName;

import app.common2.FormatUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.List;

public class UpdateFamilyInsuranceBody {

    @SerializedName("members")
    private final Members members;

    /**
     * Stores the caller's list through Members without copying it, so changes made to that list
     * before serialization show in the output.
     */
    public UpdateFamilyInsuranceBody(List<Member> members){
        this.members = new Members(members);
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing body. Here it is created
     * only by the outer constructor.
     */
    public class Members {
        @SerializedName("member")
        private final List<Member> membersList;

        public Members(List<Member> membersList){
            this.membersList = membersList;
        }
    }

    public static class Member {

        @SerializedName("member_id_code")
        private String memberIdCode;

        @SerializedName("member_id")
        private String memberId;

        @SerializedName("relationship")
        private String relationship;

        @SerializedName("user_name")
        private String userName;

        @SerializedName("registration_approval")
        private String registrationApproval;

        @SerializedName("insurance_start_date")
        private String insuranceStartDate;

        @SerializedName("insurance_registration_date")
        private String insuranceRegistrationDate;

        @SerializedName("registration_time")
        private String registrationTime;

        /**
         * Meant to hold one of the MAGNETIC_CARD_TYPE constants, 1 or 2, but the int field itself
         * accepts any value.
         */
        @SerializedName("magnetic_card_type")
        private int belnoDorType;

        @SerializedName("pdf_file")
        private String pdfFile;

        public Member(String memberIdCode, String memberId, String relationship, String userName,
                      String registrationApproval, String insuranceStartDate,
                      String insuranceRegistrationDate, String registrationTime,
                      int belnoDorType, String pdfFile) {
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
         * Fills in the fixed values: user name "CELLULAR", approval "1", regular card, empty pdf.
         * The start date becomes yyyyMMdd, and now becomes yyyyMMdd plus HHmmss, e.g. 14:05:09
         * gives "140509". Date and time come from one clock read.
         */
        public Member(String memberIdCode, String memberId, String relationship, Date startDate){
            this(memberIdCode, memberId, relationship, startDate, new Date(System.currentTimeMillis()));
        }

        /**
         * Being private, this constructor is reachable only from the public four-argument one,
         * which passes the current time as now.
         */
        private Member(String memberIdCode, String memberId, String relationship, Date startDate, Date now){
            this(memberIdCode, memberId, relationship, USER_NAME_VALUE, REGISTRATION_APPROVAL_REGISTERED,
                    FormatUtils.formatDateHebrew(startDate, "yyyyMMdd"),
                    FormatUtils.formatDateHebrew(now, "yyyyMMdd"),
                    FormatUtils.formatDateHebrew(now, "HHmmss"),
                    MAGNETIC_CARD_TYPE_REGULAR, "");
        }

        /**
         * A source-retention marker with no members. It is dropped at compile time, so it never
         * affects serialization. The two string constants after it are the values used for
         * registration_approval.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface RegistrationApproval{}

        public static final String REGISTRATION_APPROVAL_REGISTERED = "1";
        public static final String REGISTRATION_APPROVAL_NOT_REGISTERED = "0";

        /**
         * The same kind of source-only marker, grouped with the int values used for
         * magnetic_card_type.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface BelnoDorType{}

        public static final int MAGNETIC_CARD_TYPE_REGULAR = 1;
        public static final int MAGNETIC_CARD_TYPE_DESIGNED = 2;

        public static final String USER_NAME_VALUE = "CELLULAR";
    }
}
