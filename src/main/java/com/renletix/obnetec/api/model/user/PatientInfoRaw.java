/*
 * Gson fills this from a response with errors, member_id, member_id_code and return_code keys.
 * Each field is a boxed type, so an absent key leaves it null rather than zero.
 */
package com.renletix.obnetec.api.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PatientInfoRaw {

    @SerializedName("errors")
    private List<PatientInfoError> errors;

    /**
     * member_id is numeric while member_id_code is text, so the two must not be swapped.
     */
    @SerializedName("member_id")
    private Integer memberId;

    @SerializedName("member_id_code")
    private String memberIdCode;

    @SerializedName("return_code")
    private Integer returnCode;

    /**
     * Null when the errors key is absent, which is distinct from an empty list.
     */
    public List<PatientInfoError> getErrors() {
        return errors;
    }

    public void setErrors(List<PatientInfoError> errors) {
        this.errors = errors;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public String getMemberIdCode() {
        return memberIdCode;
    }

    public void setMemberIdCode(String memberIdCode) {
        this.memberIdCode = memberIdCode;
    }

    public Integer getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(Integer returnCode) {
        this.returnCode = returnCode;
    }
}
