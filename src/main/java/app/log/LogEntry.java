/*
 * Holds one structured log record as 56 public, mutable fields, each tagged with @SerializedName
 * so Gson reads and writes it under a snake_case JSON key. Three constructors feed one path: the
 * no-argument constructor calls the mask-driven constructor with every default bit set, and that
 * constructor swaps masked arguments for defaults before delegating to the full constructor. The
 * full constructor rejects nulls in the first sixteen strings and the variables map, then assigns
 * every field. equals, hashCode and toString each walk the same fields in declaration order, so
 * equal entries hash alike, and hashCode relies on the required fields staying non-null after
 * construction.
 */
package app.log;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Declared final, so no subclass can add fields that the three value methods would ignore.
 */
public final class LogEntry {
    /**
     * First of the sixteen required strings, timestamp through description: the full constructor
     * throws if any is null, bits 0 to 15 of the first mask default them to an empty string, and
     * hashCode calls hashCode on each without a null check.
     */
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("level")
    public String level;
    @SerializedName("log_type")
    public String logType;
    @SerializedName("platform")
    public String platform;
    @SerializedName("source_type")
    public String sourceType;
    @SerializedName("correlation_id")
    public String correlationId;
    @SerializedName("transaction_id")
    public String transactionId;
    @SerializedName("mac_authentication")
    public String macAuthentication;
    @SerializedName("mac_screen_id")
    public String macScreenId;
    /**
     * The one required string whose default is an underscore instead of an empty string: bit 9
     * (value 512) of the first mask selects it, so an entry built with no arguments carries "_"
     * here, and this is the only default field that adds a nonzero hash (95, the char value of the
     * underscore) while the empty strings add 0.
     */
    @SerializedName("mac_screen")
    public String macScreen;
    @SerializedName("mac_element_id")
    public String macElementId;
    @SerializedName("mac_element")
    public String macElement;
    @SerializedName("mac_event_id")
    public String macEventId;
    @SerializedName("mac_event")
    public String macEvent;
    @SerializedName("mac_event_generator")
    public String macEventGenerator;
    @SerializedName("description")
    public String description;
    /**
     * From here to macModuleId the sixteen fields are optional: the full constructor stores null
     * as given, bits 16 to 31 of the first mask default them to null, and hashCode counts a null
     * as 0.
     */
    @SerializedName("mac_element_type")
    public String macElementType;
    @SerializedName("local_ip")
    public String localIp;
    @SerializedName("event_id")
    public String eventId;
    @SerializedName("mac_element_parent_id")
    public String macElementParentId;
    @SerializedName("mac_element_parent")
    public String macElementParent;
    @SerializedName("mac_element_parent_type")
    public String macElementParentType;
    @SerializedName("hdhash_id")
    public String hdhashId;
    @SerializedName("to")
    public String to;
    @SerializedName("from")
    public String from;
    @SerializedName("details")
    public String details;
    @SerializedName("mac_support_user_name")
    public String macSupportUserName;
    @SerializedName("mac_user_id_code")
    public String macUserIdCode;
    @SerializedName("mac_user_id")
    public String macUserId;
    @SerializedName("mac_family_user_id_code")
    public String macFamilyUserIdCode;
    @SerializedName("mac_family_user_id")
    public String macFamilyUserId;
    /**
     * Takes the sign bit of the first mask, Integer.MIN_VALUE, because it is the thirty-second
     * masked argument; every later argument is controlled by the second mask.
     */
    @SerializedName("mac_module_id")
    public String macModuleId;
    /**
     * First field controlled by the second mask, at bit 0 (value 1).
     */
    @SerializedName("mac_module")
    public String macModule;
    @SerializedName("operating_system_version")
    public String operatingSystemVersion;
    @SerializedName("device_type")
    public String deviceType;
    @SerializedName("device_brand")
    public String deviceBrand;
    @SerializedName("device_model")
    public String deviceModel;
    @SerializedName("resolution")
    public String resolution;
    @SerializedName("mac_app_version")
    public String macAppVersion;
    @SerializedName("mac_session_id")
    public String macSessionId;
    @SerializedName("mac_request_url")
    public String macRequestUrl;
    @SerializedName("mac_request_query")
    public String macRequestQuery;
    @SerializedName("mac_request_headers")
    public String macRequestHeaders;
    @SerializedName("mac_request_method")
    public String macRequestMethod;
    @SerializedName("mac_request_body")
    public String macRequestBody;
    @SerializedName("mac_response_url")
    public String macResponseUrl;
    @SerializedName("mac_response_headers")
    public String macResponseHeaders;
    /**
     * Held as text, not a number, so status codes compare and hash by their characters; "200" and
     * "0200" are different values here.
     */
    @SerializedName("mac_response_status_code")
    public String macResponseStatusCode;
    @SerializedName("mac_response_location")
    public String macResponseLocation;
    @SerializedName("mac_response_server_error")
    public String macResponseServerError;
    @SerializedName("mac_response_text")
    public String macResponseText;
    /**
     * Required like the first sixteen strings, but the full constructor names its parameter
     * variables and toString prints it as variables=, while the JSON key is mac_variables. Bit 19
     * of the second mask (value 524288) defaults it to a new empty LinkedHashMap, so each
     * defaulted entry gets a map of its own.
     */
    @SerializedName("mac_variables")
    public Map<String, String> macVariables;
    @SerializedName("mac_app_session_id")
    public String macAppSessionId;
    @SerializedName("mac_shared_mobile_error_code")
    public String macSharedMobileErrorCode;
    @SerializedName("mac_android_error_code")
    public String macAndroidErrorCode;
    /**
     * Last field, at bit 23 of the second mask (value 8388608); the mask constructor tests this
     * bit with == 0 instead of != 0 but still yields null when the bit is set, and hashCode adds
     * its hash without a trailing multiply.
     */
    @SerializedName("mac_device_id")
    public String macDeviceId;

    /**
     * Only the first sixteen strings and variables are passed to Intrinsics.checkNotNullParameter; the rest are stored
     * exactly as given and may be null. The map is stored by reference, so later changes made
     * through the caller's map show up in this entry and in its hashCode.
     */
    public LogEntry(String timestamp, String level, String logType, String platform, String sourceType, String correlationId, String transactionId, String macAuthentication, String macScreenId, String macScreen, String macElementId, String macElement, String macEventId, String macEvent, String macEventGenerator, String description, String macElementType, String localIp, String eventId, String macElementParentId, String macElementParent, String macElementParentType, String hdhashId, String to, String from, String details, String macSupportUserName, String macUserIdCode, String macUserId, String macFamilyUserIdCode, String macFamilyUserId, String macModuleId, String macModule, String operatingSystemVersion, String deviceType, String deviceBrand, String deviceModel, String resolution, String macAppVersion, String macSessionId, String macRequestUrl, String macRequestQuery, String macRequestHeaders, String macRequestMethod, String macRequestBody, String macResponseUrl, String macResponseHeaders, String macResponseStatusCode, String macResponseLocation, String macResponseServerError, String macResponseText, Map<String, String> variables, String macAppSessionId, String macSharedMobileErrorCode, String macAndroidErrorCode, String macDeviceId) {
        // Checks run in parameter order before any field is assigned, so the first null required
        // argument throws with that parameter's name and no half-filled entry is produced; a null
        // level fails here even when timestamp is valid.
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(logType, "logType");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        Intrinsics.checkNotNullParameter(correlationId, "correlationId");
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(macAuthentication, "macAuthentication");
        Intrinsics.checkNotNullParameter(macScreenId, "macScreenId");
        Intrinsics.checkNotNullParameter(macScreen, "macScreen");
        Intrinsics.checkNotNullParameter(macElementId, "macElementId");
        Intrinsics.checkNotNullParameter(macElement, "macElement");
        Intrinsics.checkNotNullParameter(macEventId, "macEventId");
        Intrinsics.checkNotNullParameter(macEvent, "macEvent");
        Intrinsics.checkNotNullParameter(macEventGenerator, "macEventGenerator");
        Intrinsics.checkNotNullParameter(description, "description");
        // The map is the fifty-second parameter but is checked right after the sixteen strings, so
        // with both timestamp and the map null the error names timestamp.
        Intrinsics.checkNotNullParameter(variables, "variables");
        // Each field takes its argument exactly as given, with no trimming or conversion, so an
        // empty string stays empty and remains distinct from null in equals.
        this.timestamp = timestamp;
        this.level = level;
        this.logType = logType;
        this.platform = platform;
        this.sourceType = sourceType;
        this.correlationId = correlationId;
        this.transactionId = transactionId;
        this.macAuthentication = macAuthentication;
        this.macScreenId = macScreenId;
        this.macScreen = macScreen;
        this.macElementId = macElementId;
        this.macElement = macElement;
        this.macEventId = macEventId;
        this.macEvent = macEvent;
        this.macEventGenerator = macEventGenerator;
        this.description = description;
        // From here on the values were never checked, so null is stored as is; hashCode maps such
        // a null to 0, the same as an empty string, and only equals tells the two apart.
        this.macElementType = macElementType;
        this.localIp = localIp;
        this.eventId = eventId;
        this.macElementParentId = macElementParentId;
        this.macElementParent = macElementParent;
        this.macElementParentType = macElementParentType;
        this.hdhashId = hdhashId;
        this.to = to;
        this.from = from;
        this.details = details;
        this.macSupportUserName = macSupportUserName;
        this.macUserIdCode = macUserIdCode;
        this.macUserId = macUserId;
        this.macFamilyUserIdCode = macFamilyUserIdCode;
        this.macFamilyUserId = macFamilyUserId;
        this.macModuleId = macModuleId;
        this.macModule = macModule;
        this.operatingSystemVersion = operatingSystemVersion;
        this.deviceType = deviceType;
        this.deviceBrand = deviceBrand;
        this.deviceModel = deviceModel;
        this.resolution = resolution;
        this.macAppVersion = macAppVersion;
        this.macSessionId = macSessionId;
        this.macRequestUrl = macRequestUrl;
        this.macRequestQuery = macRequestQuery;
        this.macRequestHeaders = macRequestHeaders;
        this.macRequestMethod = macRequestMethod;
        this.macRequestBody = macRequestBody;
        this.macResponseUrl = macResponseUrl;
        this.macResponseHeaders = macResponseHeaders;
        this.macResponseStatusCode = macResponseStatusCode;
        this.macResponseLocation = macResponseLocation;
        this.macResponseServerError = macResponseServerError;
        this.macResponseText = macResponseText;
        this.macVariables = variables;
        this.macAppSessionId = macAppSessionId;
        this.macSharedMobileErrorCode = macSharedMobileErrorCode;
        this.macAndroidErrorCode = macAndroidErrorCode;
        this.macDeviceId = macDeviceId;
    }

    // Every bit set in the two masks replaces the matching argument with its default value.
    public LogEntry(String timestamp, String level, String logType, String platform, String sourceType, String correlationId, String transactionId, String macAuthentication, String macScreenId, String macScreen, String macElementId, String macElement, String macEventId, String macEvent, String macEventGenerator, String description, String macElementType, String localIp, String eventId, String macElementParentId, String macElementParent, String macElementParentType, String hdhashId, String to, String from, String details, String macSupportUserName, String macUserIdCode, String macUserId, String macFamilyUserIdCode, String macFamilyUserId, String macModuleId, String macModule, String operatingSystemVersion, String deviceType, String deviceBrand, String deviceModel, String resolution, String macAppVersion, String macSessionId, String macRequestUrl, String macRequestQuery, String macRequestHeaders, String macRequestMethod, String macRequestBody, String macResponseUrl, String macResponseHeaders, String macResponseStatusCode, String macResponseLocation, String macResponseServerError, String macResponseText, Map map, String macAppSessionId, String macSharedMobileErrorCode, String macAndroidErrorCode, String macDeviceId, int defaultsMask, int defaultsMask1, DefaultConstructorMarker marker) {
        // Bits 0 to 31 of defaultsMask cover the first thirty-two arguments in order and bits 0 to
        // 23 of defaultsMask1 the last twenty-four; a set bit discards the argument and uses the
        // default. For example, defaultsMask 512 with defaultsMask1 0 keeps every argument except
        // macScreen, which becomes "_". The result still passes through the full constructor's
        // checks, so an unmasked null in a required slot throws. The marker argument is not read;
        // it only gives this constructor a signature distinct from the others.
        this((defaultsMask & 1) != 0 ? "" : timestamp, (defaultsMask & 2) != 0 ? "" : level, (defaultsMask & 4) != 0 ? "" : logType, (defaultsMask & 8) != 0 ? "" : platform, (defaultsMask & 16) != 0 ? "" : sourceType, (defaultsMask & 32) != 0 ? "" : correlationId, (defaultsMask & 64) != 0 ? "" : transactionId, (defaultsMask & 128) != 0 ? "" : macAuthentication, (defaultsMask & 256) != 0 ? "" : macScreenId, (defaultsMask & 512) != 0 ? "_" : macScreen, (defaultsMask & 1024) != 0 ? "" : macElementId, (defaultsMask & 2048) != 0 ? "" : macElement, (defaultsMask & 4096) != 0 ? "" : macEventId, (defaultsMask & 8192) != 0 ? "" : macEvent, (defaultsMask & 16384) != 0 ? "" : macEventGenerator, (defaultsMask & 32768) != 0 ? "" : description, (defaultsMask & 65536) != 0 ? null : macElementType, (defaultsMask & 131072) != 0 ? null : localIp, (defaultsMask & 262144) != 0 ? null : eventId, (defaultsMask & 524288) != 0 ? null : macElementParentId, (defaultsMask & 1048576) != 0 ? null : macElementParent, (defaultsMask & 2097152) != 0 ? null : macElementParentType, (defaultsMask & 4194304) != 0 ? null : hdhashId, (defaultsMask & 8388608) != 0 ? null : to, (defaultsMask & 16777216) != 0 ? null : from, (defaultsMask & 33554432) != 0 ? null : details, (defaultsMask & 67108864) != 0 ? null : macSupportUserName, (defaultsMask & 134217728) != 0 ? null : macUserIdCode, (defaultsMask & 268435456) != 0 ? null : macUserId, (defaultsMask & 536870912) != 0 ? null : macFamilyUserIdCode, (defaultsMask & 1073741824) != 0 ? null : macFamilyUserId, (defaultsMask & Integer.MIN_VALUE) != 0 ? null : macModuleId, (defaultsMask1 & 1) != 0 ? null : macModule, (defaultsMask1 & 2) != 0 ? null : operatingSystemVersion, (defaultsMask1 & 4) != 0 ? null : deviceType, (defaultsMask1 & 8) != 0 ? null : deviceBrand, (defaultsMask1 & 16) != 0 ? null : deviceModel, (defaultsMask1 & 32) != 0 ? null : resolution, (defaultsMask1 & 64) != 0 ? null : macAppVersion, (defaultsMask1 & 128) != 0 ? null : macSessionId, (defaultsMask1 & 256) != 0 ? null : macRequestUrl, (defaultsMask1 & 512) != 0 ? null : macRequestQuery, (defaultsMask1 & 1024) != 0 ? null : macRequestHeaders, (defaultsMask1 & 2048) != 0 ? null : macRequestMethod, (defaultsMask1 & 4096) != 0 ? null : macRequestBody, (defaultsMask1 & 8192) != 0 ? null : macResponseUrl, (defaultsMask1 & 16384) != 0 ? null : macResponseHeaders, (defaultsMask1 & 32768) != 0 ? null : macResponseStatusCode, (defaultsMask1 & 65536) != 0 ? null : macResponseLocation, (defaultsMask1 & 131072) != 0 ? null : macResponseServerError, (defaultsMask1 & 262144) != 0 ? null : macResponseText, (defaultsMask1 & 524288) != 0 ? new LinkedHashMap() : map, (defaultsMask1 & 1048576) != 0 ? null : macAppSessionId, (defaultsMask1 & 2097152) != 0 ? null : macSharedMobileErrorCode, (defaultsMask1 & 4194304) != 0 ? null : macAndroidErrorCode, (defaultsMask1 & 8388608) == 0 ? macDeviceId : null);
    }

    /**
     * Gives Gson a no-argument constructor, so a parsed entry starts from the defaults and JSON
     * keys missing from the input leave those defaults in place.
     */
    public LogEntry() {
        // All 56 placeholder nulls are masked: -1 sets all 32 bits of the first mask and 16777215
        // sets bits 0 to 23 of the second, one per remaining argument. The result has empty
        // strings in fifteen required fields, "_" in macScreen, an empty map and null elsewhere,
        // and so passes every null check.
        this(null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                -1, 16777215, null);
    }

    /**
     * Uses the usual multiply-by-31 scheme: each step adds the next field's hash to the running
     * value and multiplies by 31, so field i of the 56 ends up weighted by 31 to the power 55
     * minus i, with int overflow wrapping silently. With only two fields hashing to 3 and 5 the
     * same steps give 3 times 31 plus 5, which is 98.
     */
    @Override
    public int hashCode() {
        // Calls hashCode on the required fields directly, so it needs them non-null; the fields
        // are public, and a null assigned after construction makes this throw
        // NullPointerException.
        int result = this.timestamp.hashCode() * 31;
        result = (result + this.level.hashCode()) * 31;
        result = (result + this.logType.hashCode()) * 31;
        result = (result + this.platform.hashCode()) * 31;
        result = (result + this.sourceType.hashCode()) * 31;
        result = (result + this.correlationId.hashCode()) * 31;
        result = (result + this.transactionId.hashCode()) * 31;
        result = (result + this.macAuthentication.hashCode()) * 31;
        result = (result + this.macScreenId.hashCode()) * 31;
        result = (result + this.macScreen.hashCode()) * 31;
        result = (result + this.macElementId.hashCode()) * 31;
        result = (result + this.macElement.hashCode()) * 31;
        result = (result + this.macEventId.hashCode()) * 31;
        result = (result + this.macEvent.hashCode()) * 31;
        result = (result + this.macEventGenerator.hashCode()) * 31;
        result = (result + this.description.hashCode()) * 31;
        // Optional fields add 0 when null, which equals the contribution of an empty string; the
        // two only collide in the hash, since equals still separates them.
        result = (result + (this.macElementType == null ? 0 : this.macElementType.hashCode())) * 31;
        result = (result + (this.localIp == null ? 0 : this.localIp.hashCode())) * 31;
        result = (result + (this.eventId == null ? 0 : this.eventId.hashCode())) * 31;
        result = (result + (this.macElementParentId == null ? 0 : this.macElementParentId.hashCode())) * 31;
        result = (result + (this.macElementParent == null ? 0 : this.macElementParent.hashCode())) * 31;
        result = (result + (this.macElementParentType == null ? 0 : this.macElementParentType.hashCode())) * 31;
        result = (result + (this.hdhashId == null ? 0 : this.hdhashId.hashCode())) * 31;
        result = (result + (this.to == null ? 0 : this.to.hashCode())) * 31;
        result = (result + (this.from == null ? 0 : this.from.hashCode())) * 31;
        result = (result + (this.details == null ? 0 : this.details.hashCode())) * 31;
        result = (result + (this.macSupportUserName == null ? 0 : this.macSupportUserName.hashCode())) * 31;
        result = (result + (this.macUserIdCode == null ? 0 : this.macUserIdCode.hashCode())) * 31;
        result = (result + (this.macUserId == null ? 0 : this.macUserId.hashCode())) * 31;
        result = (result + (this.macFamilyUserIdCode == null ? 0 : this.macFamilyUserIdCode.hashCode())) * 31;
        result = (result + (this.macFamilyUserId == null ? 0 : this.macFamilyUserId.hashCode())) * 31;
        result = (result + (this.macModuleId == null ? 0 : this.macModuleId.hashCode())) * 31;
        result = (result + (this.macModule == null ? 0 : this.macModule.hashCode())) * 31;
        result = (result + (this.operatingSystemVersion == null ? 0 : this.operatingSystemVersion.hashCode())) * 31;
        result = (result + (this.deviceType == null ? 0 : this.deviceType.hashCode())) * 31;
        result = (result + (this.deviceBrand == null ? 0 : this.deviceBrand.hashCode())) * 31;
        result = (result + (this.deviceModel == null ? 0 : this.deviceModel.hashCode())) * 31;
        result = (result + (this.resolution == null ? 0 : this.resolution.hashCode())) * 31;
        result = (result + (this.macAppVersion == null ? 0 : this.macAppVersion.hashCode())) * 31;
        result = (result + (this.macSessionId == null ? 0 : this.macSessionId.hashCode())) * 31;
        result = (result + (this.macRequestUrl == null ? 0 : this.macRequestUrl.hashCode())) * 31;
        result = (result + (this.macRequestQuery == null ? 0 : this.macRequestQuery.hashCode())) * 31;
        result = (result + (this.macRequestHeaders == null ? 0 : this.macRequestHeaders.hashCode())) * 31;
        result = (result + (this.macRequestMethod == null ? 0 : this.macRequestMethod.hashCode())) * 31;
        result = (result + (this.macRequestBody == null ? 0 : this.macRequestBody.hashCode())) * 31;
        result = (result + (this.macResponseUrl == null ? 0 : this.macResponseUrl.hashCode())) * 31;
        result = (result + (this.macResponseHeaders == null ? 0 : this.macResponseHeaders.hashCode())) * 31;
        result = (result + (this.macResponseStatusCode == null ? 0 : this.macResponseStatusCode.hashCode())) * 31;
        result = (result + (this.macResponseLocation == null ? 0 : this.macResponseLocation.hashCode())) * 31;
        result = (result + (this.macResponseServerError == null ? 0 : this.macResponseServerError.hashCode())) * 31;
        result = (result + (this.macResponseText == null ? 0 : this.macResponseText.hashCode())) * 31;
        // The map is dereferenced directly like the required strings; a Map's hash is the sum of
        // its entries' hashes, so entry order does not matter and an empty map adds 0.
        result = (result + this.macVariables.hashCode()) * 31;
        result = (result + (this.macAppSessionId == null ? 0 : this.macAppSessionId.hashCode())) * 31;
        result = (result + (this.macSharedMobileErrorCode == null ? 0 : this.macSharedMobileErrorCode.hashCode())) * 31;
        result = (result + (this.macAndroidErrorCode == null ? 0 : this.macAndroidErrorCode.hashCode())) * 31;
        // The last field is added without a final multiply by 31. Changing any field of an entry
        // already held in a HashSet or used as a HashMap key changes this value, and the
        // collection will no longer find it.
        return result + (this.macDeviceId == null ? 0 : this.macDeviceId.hashCode());
    }

    /**
     * Prints every field in declaration order as name=value, showing null for unset optional
     * fields and the map through its own toString.
     */
    @Override
    public String toString() {
        // The text opens with Value( and labels macVariables as variables, so log searches must
        // use those strings instead of the class or field name.
        return "Value(timestamp=" + this.timestamp + ", level=" + this.level + ", logType=" + this.logType + ", platform=" + this.platform + ", sourceType=" + this.sourceType + ", correlationId=" + this.correlationId + ", transactionId=" + this.transactionId + ", macAuthentication=" + this.macAuthentication + ", macScreenId=" + this.macScreenId + ", macScreen=" + this.macScreen + ", macElementId=" + this.macElementId + ", macElement=" + this.macElement + ", macEventId=" + this.macEventId + ", macEvent=" + this.macEvent + ", macEventGenerator=" + this.macEventGenerator + ", description=" + this.description + ", macElementType=" + this.macElementType + ", localIp=" + this.localIp + ", eventId=" + this.eventId + ", macElementParentId=" + this.macElementParentId + ", macElementParent=" + this.macElementParent + ", macElementParentType=" + this.macElementParentType + ", hdhashId=" + this.hdhashId + ", to=" + this.to + ", from=" + this.from + ", details=" + this.details + ", macSupportUserName=" + this.macSupportUserName + ", macUserIdCode=" + this.macUserIdCode + ", macUserId=" + this.macUserId + ", macFamilyUserIdCode=" + this.macFamilyUserIdCode + ", macFamilyUserId=" + this.macFamilyUserId + ", macModuleId=" + this.macModuleId + ", macModule=" + this.macModule + ", operatingSystemVersion=" + this.operatingSystemVersion + ", deviceType=" + this.deviceType + ", deviceBrand=" + this.deviceBrand + ", deviceModel=" + this.deviceModel + ", resolution=" + this.resolution + ", macAppVersion=" + this.macAppVersion + ", macSessionId=" + this.macSessionId + ", macRequestUrl=" + this.macRequestUrl + ", macRequestQuery=" + this.macRequestQuery + ", macRequestHeaders=" + this.macRequestHeaders + ", macRequestMethod=" + this.macRequestMethod + ", macRequestBody=" + this.macRequestBody + ", macResponseUrl=" + this.macResponseUrl + ", macResponseHeaders=" + this.macResponseHeaders + ", macResponseStatusCode=" + this.macResponseStatusCode + ", macResponseLocation=" + this.macResponseLocation + ", macResponseServerError=" + this.macResponseServerError + ", macResponseText=" + this.macResponseText + ", variables=" + this.macVariables + ", macAppSessionId=" + this.macAppSessionId + ", macSharedMobileErrorCode=" + this.macSharedMobileErrorCode + ", macAndroidErrorCode=" + this.macAndroidErrorCode + ", macDeviceId=" + this.macDeviceId + ')';
    }

    @Override
    public boolean equals(Object other) {
        // Comparing an entry with itself returns before any of the 56 field comparisons.
        if (this == other) {
            return true;
        }
        // Also returns false for null, since instanceof is false for a null reference.
        if (!(other instanceof LogEntry)) {
            return false;
        }
        LogEntry logEntry = (LogEntry) other;
        // Compares all 56 fields in declaration order with Intrinsics.areEqual, which treats two
        // nulls as equal and otherwise calls equals, and stops at the first difference. The map
        // comparison goes through Map.equals, so any two maps holding the same entries match
        // whatever their order or implementation.
        if (!Intrinsics.areEqual(this.timestamp, logEntry.timestamp) || !Intrinsics.areEqual(this.level, logEntry.level) || !Intrinsics.areEqual(this.logType, logEntry.logType) || !Intrinsics.areEqual(this.platform, logEntry.platform) || !Intrinsics.areEqual(this.sourceType, logEntry.sourceType) || !Intrinsics.areEqual(this.correlationId, logEntry.correlationId) || !Intrinsics.areEqual(this.transactionId, logEntry.transactionId) || !Intrinsics.areEqual(this.macAuthentication, logEntry.macAuthentication) || !Intrinsics.areEqual(this.macScreenId, logEntry.macScreenId) || !Intrinsics.areEqual(this.macScreen, logEntry.macScreen) || !Intrinsics.areEqual(this.macElementId, logEntry.macElementId) || !Intrinsics.areEqual(this.macElement, logEntry.macElement) || !Intrinsics.areEqual(this.macEventId, logEntry.macEventId) || !Intrinsics.areEqual(this.macEvent, logEntry.macEvent) || !Intrinsics.areEqual(this.macEventGenerator, logEntry.macEventGenerator) || !Intrinsics.areEqual(this.description, logEntry.description) || !Intrinsics.areEqual(this.macElementType, logEntry.macElementType) || !Intrinsics.areEqual(this.localIp, logEntry.localIp) || !Intrinsics.areEqual(this.eventId, logEntry.eventId) || !Intrinsics.areEqual(this.macElementParentId, logEntry.macElementParentId) || !Intrinsics.areEqual(this.macElementParent, logEntry.macElementParent) || !Intrinsics.areEqual(this.macElementParentType, logEntry.macElementParentType) || !Intrinsics.areEqual(this.hdhashId, logEntry.hdhashId) || !Intrinsics.areEqual(this.to, logEntry.to) || !Intrinsics.areEqual(this.from, logEntry.from) || !Intrinsics.areEqual(this.details, logEntry.details) || !Intrinsics.areEqual(this.macSupportUserName, logEntry.macSupportUserName) || !Intrinsics.areEqual(this.macUserIdCode, logEntry.macUserIdCode) || !Intrinsics.areEqual(this.macUserId, logEntry.macUserId) || !Intrinsics.areEqual(this.macFamilyUserIdCode, logEntry.macFamilyUserIdCode) || !Intrinsics.areEqual(this.macFamilyUserId, logEntry.macFamilyUserId) || !Intrinsics.areEqual(this.macModuleId, logEntry.macModuleId) || !Intrinsics.areEqual(this.macModule, logEntry.macModule) || !Intrinsics.areEqual(this.operatingSystemVersion, logEntry.operatingSystemVersion) || !Intrinsics.areEqual(this.deviceType, logEntry.deviceType) || !Intrinsics.areEqual(this.deviceBrand, logEntry.deviceBrand) || !Intrinsics.areEqual(this.deviceModel, logEntry.deviceModel) || !Intrinsics.areEqual(this.resolution, logEntry.resolution) || !Intrinsics.areEqual(this.macAppVersion, logEntry.macAppVersion) || !Intrinsics.areEqual(this.macSessionId, logEntry.macSessionId) || !Intrinsics.areEqual(this.macRequestUrl, logEntry.macRequestUrl) || !Intrinsics.areEqual(this.macRequestQuery, logEntry.macRequestQuery) || !Intrinsics.areEqual(this.macRequestHeaders, logEntry.macRequestHeaders) || !Intrinsics.areEqual(this.macRequestMethod, logEntry.macRequestMethod) || !Intrinsics.areEqual(this.macRequestBody, logEntry.macRequestBody) || !Intrinsics.areEqual(this.macResponseUrl, logEntry.macResponseUrl) || !Intrinsics.areEqual(this.macResponseHeaders, logEntry.macResponseHeaders) || !Intrinsics.areEqual(this.macResponseStatusCode, logEntry.macResponseStatusCode) || !Intrinsics.areEqual(this.macResponseLocation, logEntry.macResponseLocation) || !Intrinsics.areEqual(this.macResponseServerError, logEntry.macResponseServerError) || !Intrinsics.areEqual(this.macResponseText, logEntry.macResponseText) || !Intrinsics.areEqual(this.macVariables, logEntry.macVariables) || !Intrinsics.areEqual(this.macAppSessionId, logEntry.macAppSessionId) || !Intrinsics.areEqual(this.macSharedMobileErrorCode, logEntry.macSharedMobileErrorCode) || !Intrinsics.areEqual(this.macAndroidErrorCode, logEntry.macAndroidErrorCode) || !Intrinsics.areEqual(this.macDeviceId, logEntry.macDeviceId)) {
            return false;
        }
        // Reached only when every field matched; since hashCode reads the same fields, entries
        // found equal here always share a hash.
        return true;
    }
}
