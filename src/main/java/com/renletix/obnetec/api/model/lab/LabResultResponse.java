/*
 * Carries one lab test result as read from or written to JSON through Gson, with every key set by
 * @SerializedName. Three constructors fill progressively fewer fields and leave the rest at null,
 * 0 or false. Plain getters and setters expose each field. isPartial() checks requestStatus
 * against the Y/N codes to tell an unfinished result from a finished one.
 */
package com.renletix.obnetec.api.model.lab;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LabResultResponse {

    /**
     * Sets every field except messageList. The class has no no-argument constructor, so Gson
     * builds instances without running any of these constructors, and absent keys leave fields at
     * their Java defaults.
     */
    public LabResultResponse(String requestId, String requestDate, String testId, int testType,
                             String docLastName, String docFirstName, String docProf,
                             String testDesc, double minLim, double maxLim, double result,
                             String units, String message, String isMessages, String licenseId,
                             String labId, String routeId, String requestStatus, String unitType,
                             String isFullTest, int labTestId, boolean isVitek, boolean isGraph,
                             String groupName, String labDate, boolean isDisplayPopup,
                             String resultFile){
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
        this.resultFile = resultFile;
    }

    /**
     * Leaves the test, lab, unit and doctor-profession fields at null, 0 or false. requestStatus
     * comes from the argument, so isPartial() follows whatever is passed.
     */
    public LabResultResponse(String docLastName, String docFirstName, double minLim,
                             double maxLim, double result, String message, String isMessages,
                             String groupName, String requestStatus, String labDate){
        this.docLastName = docLastName;
        this.docFirstName = docFirstName;
        this.minLim = minLim;
        this.maxLim = maxLim;
        this.result = result;
        this.message = message;
        this.isMessages = isMessages;
        this.groupName = groupName;
        this.requestStatus = requestStatus;
        this.labDate = labDate;
    }

    /**
     * Also leaves requestStatus and the doctor names null, so isPartial() returns true for every
     * object built this way until setRequestStatus changes it.
     */
    public LabResultResponse(double minLim, double maxLim, double result, String message,
                             String isMessages, String groupName, String labDate){
        this.minLim = minLim;
        this.maxLim = maxLim;
        this.result = result;
        this.message = message;
        this.isMessages = isMessages;
        this.groupName = groupName;
        this.labDate = labDate;
    }

    /**
     * The JSON keys come from these annotations, not the field names. A field can be renamed
     * freely, but changing a key changes what must arrive in the JSON. requestDate, for instance,
     * maps to its key exactly as spelled there.
     */
    @SerializedName("request_id")
    private String requestId;

    @SerializedName("reque_stdate")
    private String requestDate;

    @SerializedName("test_id")
    private String testId;

    @SerializedName("test_type")
    private int testType;

    @SerializedName("doc_last_name")
    private String docLastName;

    @SerializedName("doc_first_name")
    private String docFirstName;

    @SerializedName("doc_prof")
    private String docProf;

    @SerializedName("test_desc")
    private String testDesc;

    /**
     * minLim, maxLim and result are primitives, so a missing or null JSON value leaves 0.0 rather
     * than null. A real zero therefore cannot be told apart from an absent value.
     */
    @SerializedName("min_lim")
    private double minLim;

    @SerializedName("max_lim")
    private double maxLim;

    @SerializedName("result")
    private double result;

    @SerializedName("units")
    private String units;

    @SerializedName("message")
    private String message;

    @SerializedName("is_messages")
    private String isMessages;

    @SerializedName("license_id")
    private String licenseId;

    @SerializedName("lab_id")
    private String labId;

    @SerializedName("route_id")
    private String routeId;

    /**
     * Kept as a String so it can be null, which isPartial() treats as unfinished.
     */
    @SerializedName("request_status")
    private String requestStatus;

    @SerializedName("unit_type")
    private String unitType;

    @SerializedName("is_full_test")
    private String isFullTest;

    @SerializedName("lab_test_id")
    private int labTestId;

    @SerializedName("is_vitek")
    private boolean isVitek;

    @SerializedName("is_graph")
    private boolean isGraph;

    @SerializedName("group_name")
    private String groupName;

    @SerializedName("lab_date")
    private String labDate;

    @SerializedName("is_display_popup")
    private boolean isDisplayPopup;

    @SerializedName("result_file")
    private String resultFile;

    /**
     * Set only by setMessageList or by Gson, because no constructor touches it, so it is null
     * otherwise.
     */
    @SerializedName("message_list")
    private List<String> messageList;

    public String getDocFirstName() {
        return docFirstName;
    }

    public String getDocLastName() {
        return docLastName;
    }

    public String getDocProf() {
        return docProf;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIsFullTest() {
        return isFullTest;
    }

    public String getIsMessages() {
        return isMessages;
    }

    public String getLabDate() {
        return labDate;
    }

    public String getLabId() {
        return labId;
    }

    public int getLabTestId() {
        return labTestId;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public double getMaxLim() {
        return maxLim;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also show in this object.
     */
    public List<String> getMessageList() {
        return messageList;
    }

    public double getMinLim() {
        return minLim;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public double getResult() {
        return result;
    }

    public String getResultFile() {
        return resultFile;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getTestDesc() {
        return testDesc;
    }

    public String getTestId() {
        return testId;
    }

    public int getTestType() {
        return testType;
    }

    public String getUnitType() {
        return unitType;
    }

    public String getUnits() {
        return units;
    }

    public boolean isDisplayPopup() {
        return isDisplayPopup;
    }

    public boolean isGraph() {
        return isGraph;
    }

    public boolean isVitek() {
        return isVitek;
    }

    public void setDisplayPopup(boolean displayPopup) {
        isDisplayPopup = displayPopup;
    }

    public void setDocFirstName(String docFirstName) {
        this.docFirstName = docFirstName;
    }

    public void setDocLastName(String docLastName) {
        this.docLastName = docLastName;
    }

    public void setDocProf(String docProf) {
        this.docProf = docProf;
    }

    public void setGraph(boolean graph) {
        isGraph = graph;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIsFullTest(String isFullTest) {
        this.isFullTest = isFullTest;
    }

    public void setIsMessages(String isMessages) {
        this.isMessages = isMessages;
    }

    public void setLabDate(String labDate) {
        this.labDate = labDate;
    }

    public void setLabId(String labId) {
        this.labId = labId;
    }

    public void setLabTestId(int labTestId) {
        this.labTestId = labTestId;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public void setMaxLim(double maxLim) {
        this.maxLim = maxLim;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageList(List<String> messageList) {
        this.messageList = messageList;
    }

    public void setMinLim(double minLim) {
        this.minLim = minLim;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Assigns without checks, so setRequestStatus(null) or setRequestStatus("N") makes isPartial()
     * return true.
     */
    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setResult(double result) {
        this.result = result;
    }

    public void setResultFile(String resultFile) {
        this.resultFile = resultFile;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setTestDesc(String testDesc) {
        this.testDesc = testDesc;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setVitek(boolean vitek) {
        isVitek = vitek;
    }

    /**
     * The codes isPartial() uses. Only COMPLETED_TEST_CODE_NO is compared there; the YES code is
     * available to other callers.
     */
    public static final String COMPLETED_TEST_CODE_YES = "Y";
    public static final String COMPLETED_TEST_CODE_NO = "N";

    /**
     * These two accessors return the same constants as the public fields above.
     */
    public static String getCompletedTestCodeYes() {
        return COMPLETED_TEST_CODE_YES;
    }

    public static String getCompletedTestCodeNo() {
        return COMPLETED_TEST_CODE_NO;
    }

    /**
     * Returns true when requestStatus is null or exactly "N". The comparison is case-sensitive,
     * and any other value counts as complete. For example, null and "N" give true, while "Y", "n"
     * and "X" give false.
     */
    public boolean isPartial(){
        return this.requestStatus == null || this.requestStatus.equals(COMPLETED_TEST_CODE_NO);
    }
}
