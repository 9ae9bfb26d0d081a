/*
 * Describes one patient's contact record, with Gson mapping each field to its capitalized key: a
 * living address, a mail address with the same parts, phone and fax numbers, email and a few type
 * codes. Nearly every field starts at "" or "0" instead of null, so a newly built object
 * serializes a value for each of these keys; channelID, patientID and patientAge start null.
 * Callers change values through plain setters, which store whatever they receive, including null.
 */
package com.renletix.obnetec.api.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * Suppresses unused-member warnings for this class's accessors.
 */
@SuppressWarnings("unused")
public class PatientDetails {

    @SerializedName("ChannelID")
    private String channelID;

    @SerializedName("PatientID")
    private String patientID;

    /**
     * Defaults to "0" rather than null, so the PatientIDCode key is sent even when no setter
     * touches it.
     */
    @SerializedName("PatientIDCode")
    private String patientIDCode = "0";

    private String patientAge;


    /**
     * Starts as a fixed one-character code instead of empty, unlike the other address fields.
     */
    @SerializedName("AddressType1")
    private String addressType1 = "מ";

    /**
     * When Gson builds this class from JSON it runs the implicit no-argument constructor, so keys
     * missing from the response keep these defaults. An explicit JSON null still overwrites them
     * with null.
     */
    @SerializedName("LivingCity")
    private String livingCity = "";

    @SerializedName("LivingStreet")
    private String livingStreet = "";

    @SerializedName("LivingStreetName")
    private String livingStreetName = "";

    @SerializedName("LivingHouseNum")
    private String livingHouseNum = "";

    @SerializedName("LivingEnterance")
    private String livingEnterance = "";

    @SerializedName("LivingAppNum")
    private String livingAppNum = "";

    /**
     * PO box and zip code default to "0" while the text parts above default to "", so an untouched
     * living address sends zeros for the numeric parts and empty strings for the rest.
     */
    @SerializedName("LivingPOBox")
    private String livingPOBox = "0";

    @SerializedName("LivingZipCode")
    private String livingZipCode = "0";


    /**
     * Mirrors the living block field for field, with the same defaults; nothing copies one address
     * into the other.
     */
    @SerializedName("MailCity")
    private String mailCity = "";

    @SerializedName("MailStreet")
    private String mailStreet = "";

    @SerializedName("MailStreetName")
    private String mailStreetName = "";

    @SerializedName("MailHouseNum")
    private String mailHouseNum = "";

    @SerializedName("MailEnterance")
    private String mailEnterance = "";

    @SerializedName("MailAppNum")
    private String mailAppNum = "";

    @SerializedName("MailPOBox")
    private String mailPOBox = "0";

    @SerializedName("MailZipCode")
    private String mailZipCode = "0";




    /**
     * Home and other numbers and their area codes start empty. WorkPhone, FaxSpecialCode and Fax
     * start at "0" while the work and fax area codes start empty, so an untouched object sends a
     * mix of empty and zero values.
     */
    @SerializedName("HomePhoneAreaCode")
    private String homePhoneAreaCode = "";

    @SerializedName("HomePhone")
    private String homePhone = "";

    @SerializedName("OtherPhoneAreaCode")
    private String otherPhoneAreaCode = "";

    @SerializedName("OtherPhone")
    private String otherPhone = "";

    @SerializedName("WorkPhoneAreaCode")
    private String workPhoneAreaCode = "";

    @SerializedName("WorkPhone")
    private String workPhone = "0";

    @SerializedName("FaxSpecialCode")
    private String faxSpecialCode = "0";

    @SerializedName("FaxAreaCode")
    private String faxAreaCode = "";

    @SerializedName("Fax")
    private String fax = "0";


    @SerializedName("Email")
    private String email = "";

    /**
     * Starts at "0" like the other numeric-looking codes, while MacabitonType and InfoPageType
     * below start empty.
     */
    @SerializedName("AddressStatus")
    private String addressStatus = "0";

    @SerializedName("MacabitonType")
    private String macabitonType = "";

    @SerializedName("InfoPageType")
    private String infoPageType = "";


    public String getAddressStatus() {
        return addressStatus;
    }

    public String getAddressType1() {
        return addressType1;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getFaxAreaCode() {
        return faxAreaCode;
    }

    public String getFaxSpecialCode() {
        return faxSpecialCode;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public String getHomePhoneAreaCode() {
        return homePhoneAreaCode;
    }

    public String getInfoPageType() {
        return infoPageType;
    }

    public String getLivingAppNum() {
        return livingAppNum;
    }

    public String getLivingCity() {
        return livingCity;
    }

    public String getLivingEnterance() {
        return livingEnterance;
    }

    public String getLivingHouseNum() {
        return livingHouseNum;
    }

    public String getLivingPOBox() {
        return livingPOBox;
    }

    public String getLivingStreet() {
        return livingStreet;
    }

    public String getLivingStreetName() {
        return livingStreetName;
    }

    public String getLivingZipCode() {
        return livingZipCode;
    }

    public String getMacabitonType() {
        return macabitonType;
    }

    public String getMailAppNum() {
        return mailAppNum;
    }

    public String getMailCity() {
        return mailCity;
    }

    public String getMailEnterance() {
        return mailEnterance;
    }

    public String getMailHouseNum() {
        return mailHouseNum;
    }

    public String getMailPOBox() {
        return mailPOBox;
    }

    public String getMailStreet() {
        return mailStreet;
    }

    public String getMailStreetName() {
        return mailStreetName;
    }

    public String getMailZipCode() {
        return mailZipCode;
    }

    public String getOtherPhone() {
        return otherPhone;
    }

    public String getOtherPhoneAreaCode() {
        return otherPhoneAreaCode;
    }

    /**
     * Returns null until setPatientAge is called, since this field has no initializer.
     */
    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientID() {
        return patientID;
    }

    public String getPatientIDCode() {
        return patientIDCode;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public String getWorkPhoneAreaCode() {
        return workPhoneAreaCode;
    }

    /**
     * Like every setter here, stores the argument without checks. Passing null replaces the
     * default, and Gson with default settings then omits the key.
     */
    public void setAddressStatus(String addressStatus) {
        this.addressStatus = addressStatus;
    }

    public void setAddressType1(String addressType1) {
        this.addressType1 = addressType1;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFaxAreaCode(String faxAreaCode) {
        this.faxAreaCode = faxAreaCode;
    }

    public void setFaxSpecialCode(String faxSpecialCode) {
        this.faxSpecialCode = faxSpecialCode;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public void setHomePhoneAreaCode(String homePhoneAreaCode) {
        this.homePhoneAreaCode = homePhoneAreaCode;
    }

    public void setInfoPageType(String infoPageType) {
        this.infoPageType = infoPageType;
    }

    public void setLivingAppNum(String livingAppNum) {
        this.livingAppNum = livingAppNum;
    }

    public void setLivingCity(String livingCity) {
        this.livingCity = livingCity;
    }

    public void setLivingEnterance(String livingEnterance) {
        this.livingEnterance = livingEnterance;
    }

    public void setLivingHouseNum(String livingHouseNum) {
        this.livingHouseNum = livingHouseNum;
    }

    public void setLivingPOBox(String livingPOBox) {
        this.livingPOBox = livingPOBox;
    }

    public void setLivingStreet(String livingStreet) {
        this.livingStreet = livingStreet;
    }

    public void setLivingStreetName(String livingStreetName) {
        this.livingStreetName = livingStreetName;
    }

    /**
     * Passing "" here replaces the "0" default, so the key is sent as an empty string instead of
     * zero.
     */
    public void setLivingZipCode(String livingZipCode) {
        this.livingZipCode = livingZipCode;
    }

    public void setMacabitonType(String macabitonType) {
        this.macabitonType = macabitonType;
    }

    public void setMailAppNum(String mailAppNum) {
        this.mailAppNum = mailAppNum;
    }

    public void setMailCity(String mailCity) {
        this.mailCity = mailCity;
    }

    public void setMailEnterance(String mailEnterance) {
        this.mailEnterance = mailEnterance;
    }

    public void setMailHouseNum(String mailHouseNum) {
        this.mailHouseNum = mailHouseNum;
    }

    public void setMailPOBox(String mailPOBox) {
        this.mailPOBox = mailPOBox;
    }

    public void setMailStreet(String mailStreet) {
        this.mailStreet = mailStreet;
    }

    public void setMailStreetName(String mailStreetName) {
        this.mailStreetName = mailStreetName;
    }

    public void setMailZipCode(String mailZipCode) {
        this.mailZipCode = mailZipCode;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
    }

    public void setOtherPhoneAreaCode(String otherPhoneAreaCode) {
        this.otherPhoneAreaCode = otherPhoneAreaCode;
    }

    /**
     * The stored value is sent under the key patientAge, not under a capitalized name like the
     * other fields.
     */
    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientID(String patientID) {
        this.patientID = patientID;
    }

    /**
     * Overwrites the "0" default; a null argument removes PatientIDCode from the serialized
     * output.
     */
    public void setPatientIDCode(String patientIDCode) {
        this.patientIDCode = patientIDCode;
    }

    /**
     * Clearing this with "" changes the sent WorkPhone from "0" to empty, unlike HomePhone and
     * OtherPhone, whose defaults are already empty.
     */
    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public void setWorkPhoneAreaCode(String workPhoneAreaCode) {
        this.workPhoneAreaCode = workPhoneAreaCode;
    }
}
