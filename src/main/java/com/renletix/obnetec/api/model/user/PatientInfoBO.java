/*
 * Mutable holder for a patient-info result with the same four fields as PatientInfoRaw but no JSON
 * key annotations. Every field is a boxed type, so each stays null until its setter runs.
 */
package com.renletix.obnetec.api.model.user;

import java.util.List;

public class PatientInfoBO {

    private List<PatientInfoError> errors;
    private Integer memberId;
    private String memberIdCode;
    /**
     * Boxed, so null means no return code was set, which differs from any numeric code.
     */
    private Integer returnCode;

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
