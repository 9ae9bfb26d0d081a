/*
 * Holds one address in snake_case JSON form, with each field bound to its lowercase key by
 * @SerializedName and read or changed through plain getters and setters. No field has a default,
 * so every value starts null and stays null for any key the JSON leaves out.
 */
package com.renletix.obnetec.api.model.user;

import com.google.gson.annotations.SerializedName;

public class PatientInfoAddress {

    @SerializedName("action")
    private String action;

    @SerializedName("address_status")
    private String addressStatus;

    @SerializedName("address_type")
    private String addressType;

    @SerializedName("appartment_no")
    private String appartmentNo;

    /**
     * Boxed Integer, so a missing city_code stays null instead of 0. Gson also accepts a numeric
     * string here, but a value that is not a whole number makes parsing throw.
     */
    @SerializedName("city_code")
    private Integer cityCode;

    @SerializedName("enterance")
    private String enterance;

    @SerializedName("house_no")
    private String houseNo;

    /**
     * Integer like cityCode, while street_code is kept as a String, so these codes take different
     * JSON value types.
     */
    @SerializedName("po_box")
    private Integer poBox;

    @SerializedName("street_code")
    private String streetCode;

    @SerializedName("street_name")
    private String streetName;


    public String getAction() {
        return action;
    }

    public String getAddressStatus() {
        return addressStatus;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getAppartmentNo() {
        return appartmentNo;
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public String getEnterance() {
        return enterance;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public Integer getPoBox() {
        return poBox;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAddressStatus(String addressStatus) {
        this.addressStatus = addressStatus;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setAppartmentNo(String appartmentNo) {
        this.appartmentNo = appartmentNo;
    }

    /**
     * Accepts null, which clears the code; with default Gson settings a null city_code is left out
     * of the output.
     */
    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public void setEnterance(String enterance) {
        this.enterance = enterance;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setPoBox(Integer poBox) {
        this.poBox = poBox;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }
}
