/*
 * Gson-mapped JSON body holding one nested Assignment under the "assignment" key, where each
 * Assignment field maps to a snake_case key through its @SerializedName annotation. Both classes
 * are immutable value types. Their equals, hashCode and toString cover every field, so two bodies
 * built from the same values compare equal and hash alike. The constructors reject null for every
 * reference field.
 */
package app.doctor;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeBrireRaBody {
  /**
   * The annotation string, not the Java field name, sets the JSON key, so the field may be renamed
   * but the string must stay unchanged for the JSON to keep its shape.
   */
  @SerializedName("assignment")
  public final Assignment assignment;

  public ChangeBrireRaBody(Assignment assignment) {
    Intrinsics.checkNotNullParameter(assignment, "assignment");
    this.assignment = assignment;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ChangeBrireRaBody(assignment=");
    sb.append(assignment);
    sb.append(')');
    return sb.toString();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ChangeBrireRaBody)) {
      return false;
    }
    // Equality delegates wholly to Assignment.equals, which compares all eleven fields.
    return Intrinsics.areEqual(assignment, ((ChangeBrireRaBody) other).assignment);
  }

  @Override
  public int hashCode() {
    // Same value as assignment.hashCode(), which keeps hashCode consistent with equals above.
    return assignment.hashCode();
  }

  public static final class Assignment {
    @SerializedName("action_code")
    public final String actionCode;
    /**
     * The JSON key is spelled "addresing_type_code", and toString prints "addresingTypeCode" to
     * match it; the value serializes only under that exact string.
     */
    @SerializedName("addresing_type_code")
    public final int addressingTypeCode;
    @SerializedName("assign_way_code")
    public final int assignWayCode;
    @SerializedName("member_id")
    public final int memberId;
    @SerializedName("member_id_code")
    public final String memberIdCode;
    @SerializedName("personnel_number")
    public final int personnelNumber;
    @SerializedName("position_id")
    public final int positionId;
    @SerializedName("system_id")
    public final int systemId;
    @SerializedName("user_id")
    public final String userId;
    @SerializedName("user_org_code")
    public final int userOrgCode;
    @SerializedName("user_type")
    public final int userType;

    /**
     * Only actionCode, memberIdCode and userId are null-checked; the eight int fields accept any
     * value, zero and negatives included.
     */
    public Assignment(String actionCode, int addressingTypeCode, int assignWayCode, int memberId, String memberIdCode, int personnelNumber, int positionId, int systemId, String userId, int userOrgCode, int userType) {
      Intrinsics.checkNotNullParameter(actionCode, "actionCode");
      Intrinsics.checkNotNullParameter(memberIdCode, "memberIdCode");
      Intrinsics.checkNotNullParameter(userId, "userId");
      this.actionCode = actionCode;
      this.addressingTypeCode = addressingTypeCode;
      this.assignWayCode = assignWayCode;
      this.memberId = memberId;
      this.memberIdCode = memberIdCode;
      this.personnelNumber = personnelNumber;
      this.positionId = positionId;
      this.systemId = systemId;
      this.userId = userId;
      this.userOrgCode = userOrgCode;
      this.userType = userType;
    }

    @Override
    public int hashCode() {
      // Folds the fields in declaration order, multiplying the running total by 31 before adding
      // each; int overflow wraps silently. Example: with actionCode "a" (hash 97) and
      // addressingTypeCode 2, the first two steps give 97*31 + 2 = 3009.
      int result = (((((((((((((((actionCode.hashCode() * 31) + addressingTypeCode) * 31) + assignWayCode) * 31) + memberId) * 31) + memberIdCode.hashCode()) * 31) + personnelNumber) * 31) + positionId) * 31) + systemId) * 31) + userId.hashCode();
      // The last two ints are folded the same way after userId, so every field takes part in the
      // hash.
      return (((result * 31) + userOrgCode) * 31) + userType;
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("Assignment(actionCode=");
      sb.append(actionCode);
      sb.append(", addresingTypeCode=");
      sb.append(addressingTypeCode);
      sb.append(", assignWayCode=");
      sb.append(assignWayCode);
      sb.append(", memberId=");
      sb.append(memberId);
      sb.append(", memberIdCode=");
      sb.append(memberIdCode);
      sb.append(", personnelNumber=");
      sb.append(personnelNumber);
      sb.append(", positionId=");
      sb.append(positionId);
      sb.append(", systemId=");
      sb.append(systemId);
      sb.append(", userId=");
      sb.append(userId);
      sb.append(", userOrgCode=");
      sb.append(userOrgCode);
      sb.append(", userType=");
      sb.append(userType);
      sb.append(')');
      return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Assignment)) {
        return false;
      }
      Assignment assignment = (Assignment) other;
      // Checks run in declaration order and stop at the first differing field; Intrinsics.areEqual
      // compares the strings by value.
      if (!Intrinsics.areEqual(actionCode, assignment.actionCode)) {
        return false;
      }
      if (addressingTypeCode != assignment.addressingTypeCode) {
        return false;
      }
      if (assignWayCode != assignment.assignWayCode) {
        return false;
      }
      if (memberId != assignment.memberId) {
        return false;
      }
      if (!Intrinsics.areEqual(memberIdCode, assignment.memberIdCode)) {
        return false;
      }
      if (personnelNumber != assignment.personnelNumber) {
        return false;
      }
      if (positionId != assignment.positionId) {
        return false;
      }
      if (systemId != assignment.systemId) {
        return false;
      }
      if (!Intrinsics.areEqual(userId, assignment.userId)) {
        return false;
      }
      if (userOrgCode != assignment.userOrgCode) {
        return false;
      }
      return userType == assignment.userType;
    }
  }

}
