/*
 * Gson fills this from a response that carries member, doctor and request header fields plus a
 * tests_results array whose elements become GeneticsTestResultsResponse objects. Every field is a
 * reference type, so any key missing from the JSON leaves its field null. The outer object and
 * each result element are plain mutable holders whose setters replace values and lists by
 * reference without checks.
 */
package com.renletix.obnetec.api.testresults.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeneticsResponse {

    /**
     * Typed as Object, so Gson picks the runtime type from the JSON: a string becomes String, a
     * number becomes Double (5 arrives as 5.0), an object becomes a map, an array becomes a list,
     * and null stays null. Callers must check the type before casting.
     */
    @SerializedName("doc_specialization")
    private Object docSpecialization;

    @SerializedName("doctor_id")
    private Object doctorId;

    @SerializedName("doctor_name")
    private Object doctorName;

    @SerializedName("inner_id")
    private String innerId;

    @SerializedName("member_id")
    private Integer memberId;

    /**
     * Read as an Integer here, unlike the String member_id_code in PatientInfoRaw, so a
     * non-numeric value in this key makes Gson fail.
     */
    @SerializedName("member_id_code")
    private Integer memberIdCode;

    @SerializedName("member_name")
    private String memberName;

    /**
     * req_date and take_date are kept as raw strings, with no date parsing or format check.
     */
    @SerializedName("req_date")
    private String reqDate;

    @SerializedName("take_date")
    private String takeDate;

    /**
     * The explicit null matches the default; an absent tests_results key leaves it null, not
     * empty.
     */
    @SerializedName("tests_results")
    private List<GeneticsResponse.GeneticsTestResultsResponse> testsResults = null;

    public Object getDocSpecialization() {
        return docSpecialization;
    }

    public Object getDoctorId() {
        return doctorId;
    }

    public Object getDoctorName() {
        return doctorName;
    }

    public String getInnerId() {
        return innerId;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public Integer getMemberIdCode() {
        return memberIdCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getReqDate() {
        return reqDate;
    }

    public String getTakeDate() {
        return takeDate;
    }

    /**
     * Returns the stored list itself, so changes through it alter this object.
     */
    public List<GeneticsResponse.GeneticsTestResultsResponse> getTestsResults() {
        return testsResults;
    }

    public void setDocSpecialization(Object docSpecialization) {
        this.docSpecialization = docSpecialization;
    }

    public void setDoctorId(Object doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(Object doctorName) {
        this.doctorName = doctorName;
    }

    public void setInnerId(String innerId) {
        this.innerId = innerId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setMemberIdCode(Integer memberIdCode) {
        this.memberIdCode = memberIdCode;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setReqDate(String reqDate) {
        this.reqDate = reqDate;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }

    /**
     * Stores the caller's list by reference without copying it.
     */
    public void setTestsResults(List<GeneticsResponse.GeneticsTestResultsResponse> testsResults) {
        this.testsResults = testsResults;
    }

    /**
     * A non-static inner class, so code creating an element directly must go through an enclosing
     * instance, as outer.new GeneticsTestResultsResponse(). Each element carries one result with
     * its dates, disease and letter codes and texts, and a link.
     */
    public class GeneticsTestResultsResponse {
        /**
         * ans_date and authorized_on are kept as unparsed strings.
         */
        @SerializedName("ans_date")
        private String ansDate;

        @SerializedName("authorized_on")
        private String authorizedOn;

        /**
         * Integer codes stay null when absent, and a non-numeric value in the key makes Gson fail.
         */
        @SerializedName("disease_code")
        private Integer diseaseCode;

        @SerializedName("disease_name")
        private String diseaseName;

        @SerializedName("letter_code")
        private Integer letterCode;

        @SerializedName("letter_text")
        private String letterText;

        /**
         * Stored as given; no format check is made.
         */
        @SerializedName("link")
        private String link;

        public String getAnsDate() {
            return ansDate;
        }

        public String getAuthorizedOn() {
            return authorizedOn;
        }

        public Integer getDiseaseCode() {
            return diseaseCode;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public Integer getLetterCode() {
            return letterCode;
        }

        public String getLetterText() {
            return letterText;
        }

        public String getLink() {
            return link;
        }

        public void setAnsDate(String ansDate) {
            this.ansDate = ansDate;
        }

        public void setAuthorizedOn(String authorizedOn) {
            this.authorizedOn = authorizedOn;
        }

        public void setDiseaseCode(Integer diseaseCode) {
            this.diseaseCode = diseaseCode;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        public void setLetterCode(Integer letterCode) {
            this.letterCode = letterCode;
        }

        public void setLetterText(String letterText) {
            this.letterText = letterText;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
