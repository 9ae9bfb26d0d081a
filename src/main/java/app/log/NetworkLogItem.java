/*
 * Gson-mapped record of one network request and its response, plus correlation, message and
 * developer-detail strings and an optional shared mobile error code; every field is a String. The
 * main constructor requires the first fourteen values to be non-null. The masked constructor fills
 * omitted arguments with defaults, and the no-argument constructor uses it to build an item with
 * fourteen empty strings and a null error code. equals, hashCode and toString cover all fifteen
 * fields in declaration order.
 */
package app.log;

import app.common.StringBuilders;
import app.parcel.ViewUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkLogItem {
  @SerializedName("macRequestUrl")
  public String macRequestUrl;

  @SerializedName("macRequestQuery")
  public String macRequestQuery;

  @SerializedName("macRequestHeaders")
  public String macRequestHeaders;

  @SerializedName("macRequestMethod")
  public String macRequestMethod;

  @SerializedName("macRequestBody")
  public String macRequestBody;

  @SerializedName("macResponseUrl")
  public String macResponseUrl;

  @SerializedName("macResponseHeaders")
  public String macResponseHeaders;

  @SerializedName("macResponseStatusCode")
  public String macResponseStatusCode;

  @SerializedName("macResponseLocation")
  public String macResponseLocation;

  @SerializedName("macResponseServerError")
  public String macResponseServerError;

  @SerializedName("macResponseText")
  public String macResponseText;

  @SerializedName("correlationId")
  public String correlationId;

  @SerializedName("message")
  public String message;

  @SerializedName("devDetails")
  public String devDetails;

  /**
   * Serialized under a snake_case key, unlike the camelCase keys of the other fields, and the only
   * field the constructor lets be null.
   */
  @SerializedName("mac_shared_mobile_error_code")
  public String macSharedMobileErrorCode;

  /**
   * Throws on a null in any of the first fourteen arguments; macSharedMobileErrorCode is stored
   * without a check, so it may be null.
   */
  public NetworkLogItem(
      String macRequestUrl,
      String macRequestQuery,
      String macRequestHeaders,
      String macRequestMethod,
      String macRequestBody,
      String macResponseUrl,
      String macResponseHeaders,
      String macResponseStatusCode,
      String macResponseLocation,
      String macResponseServerError,
      String macResponseText,
      String correlationId,
      String message,
      String devDetails,
      String macSharedMobileErrorCode) {
    // Checks run in parameter order, so when several arguments are null the exception names the
    // first one, for example macRequestUrl before message.
    Intrinsics.checkNotNullParameter(macRequestUrl, "macRequestUrl");
    Intrinsics.checkNotNullParameter(macRequestQuery, "macRequestQuery");
    Intrinsics.checkNotNullParameter(macRequestHeaders, "macRequestHeaders");
    Intrinsics.checkNotNullParameter(macRequestMethod, "macRequestMethod");
    Intrinsics.checkNotNullParameter(macRequestBody, "macRequestBody");
    Intrinsics.checkNotNullParameter(macResponseUrl, "macResponseUrl");
    Intrinsics.checkNotNullParameter(macResponseHeaders, "macResponseHeaders");
    Intrinsics.checkNotNullParameter(macResponseStatusCode, "macResponseStatusCode");
    Intrinsics.checkNotNullParameter(macResponseLocation, "macResponseLocation");
    Intrinsics.checkNotNullParameter(macResponseServerError, "macResponseServerError");
    Intrinsics.checkNotNullParameter(macResponseText, "macResponseText");
    Intrinsics.checkNotNullParameter(correlationId, "correlationId");
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(devDetails, "devDetails");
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
    this.correlationId = correlationId;
    this.message = message;
    this.devDetails = devDetails;
    this.macSharedMobileErrorCode = macSharedMobileErrorCode;
  }

  /**
   * 31-multiplier chain: it starts from the URL's hash times 31, folds in the next thirteen fields
   * through addHash, then adds the error code's hash, or 0 when it is null, with no final
   * multiply.
   */
  public int hashCode() {
    // macRequestUrl.hashCode() is called directly, so this relies on that field still being
    // non-null after construction.
    int i = this.macRequestUrl.hashCode() * 31;
    int step = StringBuilders.addHash(this.macRequestQuery, i, 31);
    int step1 = StringBuilders.addHash(this.macRequestHeaders, step, 31);
    int step2 = StringBuilders.addHash(this.macRequestMethod, step1, 31);
    int step3 = StringBuilders.addHash(this.macRequestBody, step2, 31);
    int step4 = StringBuilders.addHash(this.macResponseUrl, step3, 31);
    int step5 = StringBuilders.addHash(this.macResponseHeaders, step4, 31);
    int step6 = StringBuilders.addHash(this.macResponseStatusCode, step5, 31);
    int step7 = StringBuilders.addHash(this.macResponseLocation, step6, 31);
    int step8 = StringBuilders.addHash(this.macResponseServerError, step7, 31);
    int step9 = StringBuilders.addHash(this.macResponseText, step8, 31);
    int step10 = StringBuilders.addHash(this.correlationId, step9, 31);
    int step11 = StringBuilders.addHash(this.message, step10, 31);
    int step12 = StringBuilders.addHash(this.devDetails, step11, 31);
    String macSharedMobileErrorCode = this.macSharedMobileErrorCode;
    // Null-aware because the constructor allows this field to be null; the no-argument instance
    // contributes 0 here.
    return step12 + (macSharedMobileErrorCode == null ? 0 : macSharedMobileErrorCode.hashCode());
  }

  /**
   * Produces NetworkLogItem(macRequestUrl=..., ..., macSharedMobileErrorCode=...); the last field
   * and the closing ')' are passed to appendChar.
   */
  public String toString() {
    return ViewUtils.appendChar(StringBuilders.of("NetworkLogItem(macRequestUrl=").append(this.macRequestUrl)
        .append(", macRequestQuery=").append(this.macRequestQuery).append(", macRequestHeaders=").append(this.macRequestHeaders)
        .append(", macRequestMethod=").append(this.macRequestMethod).append(", macRequestBody=").append(this.macRequestBody)
        .append(", macResponseUrl=").append(this.macResponseUrl).append(", macResponseHeaders=").append(this.macResponseHeaders)
        .append(", macResponseStatusCode=").append(this.macResponseStatusCode)
        .append(", macResponseLocation=").append(this.macResponseLocation)
        .append(", macResponseServerError=").append(this.macResponseServerError)
        .append(", macResponseText=").append(this.macResponseText).append(", correlationId=").append(this.correlationId)
        .append(", message=").append(this.message).append(", devDetails=").append(this.devDetails)
        .append(", macSharedMobileErrorCode="), this.macSharedMobileErrorCode, ')');
  }

  // Each set bit of mask replaces the matching argument with its default.
  public NetworkLogItem(String macRequestUrl, String macRequestQuery, String macRequestHeaders, String macRequestMethod,
      String macRequestBody, String macResponseUrl, String macResponseHeaders, String macResponseStatusCode,
      String macResponseLocation, String macResponseServerError, String macResponseText, String correlationId,
      String message, String devDetails, String macSharedMobileErrorCode, int mask,
      DefaultConstructorMarker marker) {
    // Bit k (value 2^k) maps to parameter k, counting from 0 at macRequestUrl. For example, mask
    // 4096 | 8192 = 12288 replaces message and devDetails with "" and keeps the other arguments.
    // Bits 0 to 13 default to "" and bit 14 (16384) defaults to null. A call therefore passes the
    // main constructor's checks only if no unmasked argument among the first fourteen is null.
    // marker is not read.
    this((mask & 1) != 0 ? "" : macRequestUrl,
        (mask & 2) != 0 ? "" : macRequestQuery,
        (mask & 4) != 0 ? "" : macRequestHeaders,
        (mask & 8) != 0 ? "" : macRequestMethod,
        (mask & 16) != 0 ? "" : macRequestBody,
        (mask & 32) != 0 ? "" : macResponseUrl,
        (mask & 64) != 0 ? "" : macResponseHeaders,
        (mask & 128) != 0 ? "" : macResponseStatusCode,
        (mask & 256) != 0 ? "" : macResponseLocation,
        (mask & 512) != 0 ? "" : macResponseServerError,
        (mask & 1024) != 0 ? "" : macResponseText,
        (mask & 2048) != 0 ? "" : correlationId,
        (mask & 4096) != 0 ? "" : message,
        (mask & 8192) != 0 ? "" : devDetails,
        (mask & 16384) != 0 ? null : macSharedMobileErrorCode);
  }

  public NetworkLogItem() {
    // 32767 is 2^15 − 1, so all fifteen bits are set: fourteen fields become "" and
    // macSharedMobileErrorCode stays null.
    this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
  }

  /**
   * Compares fields in declaration order and returns false at the first mismatch;
   * Intrinsics.areEqual treats two nulls as equal, which matters for macSharedMobileErrorCode.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false.
    if (!(obj instanceof NetworkLogItem)) {
      return false;
    }
    NetworkLogItem n = (NetworkLogItem) obj;
    if (!Intrinsics.areEqual(this.macRequestUrl, n.macRequestUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.macRequestQuery, n.macRequestQuery)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.macRequestHeaders, n.macRequestHeaders)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.macRequestMethod, n.macRequestMethod)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.macRequestBody, n.macRequestBody)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.macResponseUrl, n.macResponseUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.macResponseHeaders, n.macResponseHeaders)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.macResponseStatusCode, n.macResponseStatusCode)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.macResponseLocation, n.macResponseLocation)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.macResponseServerError, n.macResponseServerError)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.macResponseText, n.macResponseText)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.correlationId, n.correlationId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.message, n.message)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.devDetails, n.devDetails)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.macSharedMobileErrorCode, n.macSharedMobileErrorCode)) {
      return false;
    }
    return true;
  }

}
