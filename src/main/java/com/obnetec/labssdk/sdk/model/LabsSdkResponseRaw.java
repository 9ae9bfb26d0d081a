/*
 * Holds one lab test result as Gson reads it from JSON: request and test identifiers, doctor
 * details, the numeric result with its limits and units, message fields, flags and an optional
 * result file reference. Every field is a nullable reference type, so a key missing from the JSON
 * leaves its field null instead of a default such as 0 or false. Apart from plain getters and
 * setters, the only logic is isPartial, which checks the request status against the "N" code
 * defined at the bottom of the class. Accessors return the stored references unchanged.
 */
package com.obnetec.labssdk.sdk.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LabsSdkResponseRaw {
    /**
     * Holds no members; it exists only as a static instance built through the marker constructor
     * below.
     */
    public static final Companion Companion = new Companion(null);

    @SerializedName("request_id")
    private String requestId;

    /**
     * Bound only to the key spelled exactly as in this annotation; JSON that uses any other
     * spelling leaves requestDate null.
     */
    @SerializedName("reque_stdate")
    private String requestDate;

    @SerializedName("test_id")
    private String testId;

    /**
     * Boxed Integer, so a missing or null key yields null instead of 0.
     */
    @SerializedName("test_type")
    private Integer testType;

    @SerializedName("doc_last_name")
    private String docLastName;

    @SerializedName("doc_first_name")
    private String docFirstName;

    @SerializedName("doc_prof")
    private String docProf;

    @SerializedName("test_desc")
    private String testDesc;

    /**
     * minLim, maxLim and result are boxed Doubles, so each can be absent on its own; comparing
     * them with < or > unboxes them and throws on null.
     */
    @SerializedName("min_lim")
    private Double minLim;

    @SerializedName("max_lim")
    private Double maxLim;

    @SerializedName("result")
    private Double result;

    @SerializedName("units")
    private String units;

    @SerializedName("message")
    private String message;

    /**
     * Kept as a String, not a Boolean, so whatever text the server sends is stored as is; the same
     * holds for isFullTest and requestStatus.
     */
    @SerializedName("is_messages")
    private String isMessages;

    @SerializedName("license_id")
    private String licenseId;

    @SerializedName("lab_id")
    private String labId;

    @SerializedName("route_id")
    private String routeId;

    /**
     * Read by isPartial, which compares it with completedTestCodeNo.
     */
    @SerializedName("request_status")
    private String requestStatus;

    @SerializedName("unit_type")
    private String unitType;

    @SerializedName("is_full_test")
    private String isFullTest;

    @SerializedName("lab_test_id")
    private Integer labTestId;

    /**
     * Boxed Booleans: an absent key gives null, which the is-prefixed getters return unchanged.
     */
    @SerializedName("is_vitek")
    private Boolean isVitek;

    @SerializedName("is_graph")
    private Boolean isGraph;

    @SerializedName("group_name")
    private String groupName;

    @SerializedName("lab_date")
    private String labDate;

    @SerializedName("is_display_popup")
    private Boolean isDisplayPopup;

    /**
     * getMessageList returns this same list reference, so a caller that changes the list changes
     * this object too.
     */
    @SerializedName("message_list")
    private List<String> messageList;

    /**
     * Stored as a String; nothing in this class interprets or opens it.
     */
    @SerializedName("result_file")
    private String resultFile;

    /**
     * Assigns every argument unchanged with no null checks, so all 28 fields accept null.
     */
    public LabsSdkResponseRaw(String requestId,
                              String requestDate,
                              String testId,
                              Integer testType,
                              String docLastName,
                              String docFirstName,
                              String docProf,
                              String testDesc,
                              Double minLim,
                              Double maxLim,
                              Double result,
                              String units,
                              String message,
                              String isMessages,
                              String licenseId,
                              String labId,
                              String routeId,
                              String requestStatus,
                              String unitType,
                              String isFullTest,
                              Integer labTestId,
                              Boolean isVitek,
                              Boolean isGraph,
                              String groupName,
                              String labDate,
                              Boolean isDisplayPopup,
                              List<String> messageList,
                              String resultFile) {
        this.requestId = requestId;
        this.requestDate = requestDate;
        this.testId = testId;
        this.testType = testType;
        this.docLastName = docLastName;
        this.docFirstName = docFirstName;
        this.docProf = docProf;
        this.testDesc = testDesc;
        this.minLim = minLim;
        this.maxLim = maxLim;
        this.result = result;
        this.units = units;
        this.message = message;
        this.isMessages = isMessages;
        this.licenseId = licenseId;
        this.labId = labId;
        this.routeId = routeId;
        this.requestStatus = requestStatus;
        this.unitType = unitType;
        this.isFullTest = isFullTest;
        this.labTestId = labTestId;
        this.isVitek = isVitek;
        this.isGraph = isGraph;
        this.groupName = groupName;
        this.labDate = labDate;
        this.isDisplayPopup = isDisplayPopup;
        this.messageList = messageList;
        this.resultFile = resultFile;
    }

    public final String getDocFirstName() {
        return docFirstName;
    }

    public final String getDocLastName() {
        return docLastName;
    }

    public final String getDocProf() {
        return docProf;
    }

    public final String getGroupName() {
        return groupName;
    }

    public final String getLabDate() {
        return labDate;
    }

    public final String getLabId() {
        return labId;
    }

    public final Integer getLabTestId() {
        return labTestId;
    }

    public final String getLicenseId() {
        return licenseId;
    }

    public final Double getMaxLim() {
        return maxLim;
    }

    public final String getMessage() {
        return message;
    }

    public final List<String> getMessageList() {
        return messageList;
    }

    public final Double getMinLim() {
        return minLim;
    }

    public final String getRequestDate() {
        return requestDate;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getRequestStatus() {
        return requestStatus;
    }

    public final Double getResult() {
        return result;
    }

    public final String getResultFile() {
        return resultFile;
    }

    public final String getRouteId() {
        return routeId;
    }

    public final String getTestDesc() {
        return testDesc;
    }

    public final String getTestId() {
        return testId;
    }

    public final Integer getTestType() {
        return testType;
    }

    public final String getUnitType() {
        return unitType;
    }

    public final String getUnits() {
        return units;
    }

    /**
     * Returns the boxed value; writing if (raw.isDisplayPopup()) unboxes it and throws
     * NullPointerException when the key was absent.
     */
    public final Boolean isDisplayPopup() {
        return isDisplayPopup;
    }

    /**
     * Returns the raw String flag, not a boolean; callers must compare its text themselves.
     */
    public final String isFullTest() {
        return isFullTest;
    }

    public final Boolean isGraph() {
        return isGraph;
    }

    public final String isMessages() {
        return isMessages;
    }

    /**
     * True when requestStatus is null or equals "N" exactly (case-sensitive, through
     * Intrinsics.areEqual, which also tolerates null); any other value gives false. Examples: null
     * gives true, "N" gives true, "Y" gives false, "n" gives false.
     */
    public final boolean isPartial() {
        String requestStatus = this.requestStatus;
        if ((requestStatus == null) || (Intrinsics.areEqual(requestStatus, LabsSdkResponseRaw.completedTestCodeNo))) {
            return true;
        } else {
            return false;
        }
    }

    public final Boolean isVitek() {
        return isVitek;
    }

    /**
     * Setter names drop the field's "is" prefix: setDisplayPopup writes isDisplayPopup and
     * setMessages writes isMessages.
     */
    public final void setDisplayPopup(Boolean isDisplayPopup) {
        this.isDisplayPopup = isDisplayPopup;
    }

    public final void setDocFirstName(String docFirstName) {
        this.docFirstName = docFirstName;
    }

    public final void setDocLastName(String docLastName) {
        this.docLastName = docLastName;
    }

    public final void setDocProf(String docProf) {
        this.docProf = docProf;
    }

    public final void setFullTest(String isFullTest) {
        this.isFullTest = isFullTest;
    }

    public final void setGraph(Boolean isGraph) {
        this.isGraph = isGraph;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setLabDate(String labDate) {
        this.labDate = labDate;
    }

    public final void setLabId(String labId) {
        this.labId = labId;
    }

    public final void setLabTestId(Integer labTestId) {
        this.labTestId = labTestId;
    }

    public final void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public final void setMaxLim(Double maxLim) {
        this.maxLim = maxLim;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMessageList(List<String> messageList) {
        this.messageList = messageList;
    }

    public final void setMessages(String isMessages) {
        this.isMessages = isMessages;
    }

    public final void setMinLim(Double minLim) {
        this.minLim = minLim;
    }

    public final void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * A change here alters what isPartial reports on its next call, since nothing is cached.
     */
    public final void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public final void setResult(Double result) {
        this.result = result;
    }

    public final void setResultFile(String resultFile) {
        this.resultFile = resultFile;
    }

    public final void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public final void setTestDesc(String testDesc) {
        this.testDesc = testDesc;
    }

    public final void setTestId(String testId) {
        this.testId = testId;
    }

    public final void setTestType(Integer testType) {
        this.testType = testType;
    }

    public final void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public final void setUnits(String units) {
        this.units = units;
    }

    public final void setVitek(Boolean isVitek) {
        this.isVitek = isVitek;
    }

    /**
     * Empty nested class with a private no-arg constructor; the public constructor taking a
     * DefaultConstructorMarker is the only way to create one from outside.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Status codes held as static constants of LabsSdkResponseRaw, not of Companion; isPartial
     * uses only the "N" value.
     */
    public static final String completedTestCodeNo = "N";
    public static final String completedTestCodeYes = "Y";
}
