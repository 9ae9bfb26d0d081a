/*
 * Gson maps one phone entry onto five fields by their snake_case keys, and the setters let code
 * build or change an entry before it is sent.
 */
package com.renletix.obnetec.api.model.user;

import com.google.gson.annotations.SerializedName;

public class PatientInfoPhone {

    @SerializedName("action")
    private String action;

    @SerializedName("fax_special_prefix")
    private String faxSpecialPrefix;

    /**
     * Read as an Integer, so the value cannot keep leading zeros and Gson rejects a number outside
     * the int range; a missing key leaves it null.
     */
    @SerializedName("phone_no")
    private Integer phoneNo;

    @SerializedName("phone_prefix")
    private String phonePrefix;

    /**
     * Kept as free text; no values are checked here.
     */
    @SerializedName("phone_type")
    private String phoneType;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getFaxSpecialPrefix() {
        return faxSpecialPrefix;
    }

    public void setFaxSpecialPrefix(String faxSpecialPrefix) {
        this.faxSpecialPrefix = faxSpecialPrefix;
    }

    public Integer getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(Integer phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhonePrefix() {
        return phonePrefix;
    }

    public void setPhonePrefix(String phonePrefix) {
        this.phonePrefix = phonePrefix;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
}
