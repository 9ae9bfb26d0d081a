/*
 * Gson-mapped value type that combines clinic, assignment-status and practitioner fields with a
 * list of ProfessionArea codes. Every field is final and set only in the constructor, which
 * rejects null for its five reference parameters. equals, hashCode and toString cover all ten
 * fields, so instances can be compared by value and used as map keys.
 */
package app.doctor;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DoctorHistoryRaw {
  @SerializedName("clinic_address")
  public final String clinicAddress;
  @SerializedName("clinic_assign_status")
  public final boolean clinicAssignStatus;
  @SerializedName("clinic_assign_status_code")
  public final int clinicAssignStatusCode;
  @SerializedName("clinic_assign_status_desc")
  public final String clinicAssignStatusDesc;
  /**
   * List fields are compared and hashed through List.equals and List.hashCode, so element order
   * matters: the same entries in another order make a different value.
   */
  @SerializedName("concealment")
  public final List<String> concealment;
  @SerializedName("employee_id")
  public final int employeeId;
  @SerializedName("position_id")
  public final int positionId;
  @SerializedName("practitioner_id")
  public final int practitionerId;
  @SerializedName("practitioner_name")
  public final String practitionerName;
  @SerializedName("profession_areas")
  public final List<ProfessionArea> professionAreas;

    /**
     * The int and boolean parameters take any value. Only the reference parameters are
     * null-checked, which is what lets hashCode below call hashCode on each of them without a null
     * test.
     */
    public DoctorHistoryRaw(String clinicAddress, boolean clinicAssignStatus, int clinicAssignStatusCode, String clinicAssignStatusDesc, List<String> concealment, int employeeId, int positionId, int practitionerId, String practitionerName, List<ProfessionArea> professionAreas) {
        Intrinsics.checkNotNullParameter(clinicAddress, "clinicAddress");
        Intrinsics.checkNotNullParameter(clinicAssignStatusDesc, "clinicAssignStatusDesc");
        Intrinsics.checkNotNullParameter(concealment, "concealment");
        Intrinsics.checkNotNullParameter(practitionerName, "practitionerName");
        Intrinsics.checkNotNullParameter(professionAreas, "professionAreas");
        this.clinicAddress = clinicAddress;
        this.clinicAssignStatus = clinicAssignStatus;
        this.clinicAssignStatusCode = clinicAssignStatusCode;
        this.clinicAssignStatusDesc = clinicAssignStatusDesc;
        this.concealment = concealment;
        this.employeeId = employeeId;
        this.positionId = positionId;
        this.practitionerId = practitionerId;
        this.practitionerName = practitionerName;
        this.professionAreas = professionAreas;
    }

  @Override
  public int hashCode() {
    int statusHash;
    int hashCode = clinicAddress.hashCode() * 31;
    // The boolean contributes 1 when true and 0 when false; the statusBit/statusHash branch yields
    // that same number on either path.
    int statusBit = this.clinicAssignStatus ? 1 : 0;
    if (statusBit != 0) {
      statusHash = 1;
    } else {
      statusHash = statusBit;
    }
    // Continues the 31-fold in declaration order, starting from clinicAddress. Example:
    // clinicAddress "a" (hash 97) with status true gives 97*31 + 1 = 3008, and then 3008*31 +
    // clinicAssignStatusCode follows.
    return ((((((((((((((((hashCode + statusHash) * 31) + clinicAssignStatusCode) * 31) + clinicAssignStatusDesc.hashCode()) * 31) + concealment.hashCode()) * 31) + employeeId) * 31) + positionId) * 31) + practitionerId) * 31) + practitionerName.hashCode()) * 31) + professionAreas.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("DoctorHistoryRaw(clinicAddress=");
    sb.append(clinicAddress);
    sb.append(", clinicAssignStatus=");
    sb.append(clinicAssignStatus);
    sb.append(", clinicAssignStatusCode=");
    sb.append(clinicAssignStatusCode);
    sb.append(", clinicAssignStatusDesc=");
    sb.append(clinicAssignStatusDesc);
    sb.append(", concealment=");
    sb.append(concealment);
    sb.append(", employeeId=");
    sb.append(employeeId);
    sb.append(", positionId=");
    sb.append(positionId);
    sb.append(", practitionerId=");
    sb.append(practitionerId);
    sb.append(", practitionerName=");
    sb.append(practitionerName);
    sb.append(", professionAreas=");
    sb.append(professionAreas);
    sb.append(')');
    return sb.toString();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DoctorHistoryRaw)) {
      return false;
    }
    DoctorHistoryRaw doctorHistoryRaw = (DoctorHistoryRaw) other;
    if (!Intrinsics.areEqual(clinicAddress, doctorHistoryRaw.clinicAddress)) {
      return false;
    }
    // Comparisons follow declaration order and return false at the first mismatch.
    if (clinicAssignStatus != doctorHistoryRaw.clinicAssignStatus) {
      return false;
    }
    if (clinicAssignStatusCode != doctorHistoryRaw.clinicAssignStatusCode) {
      return false;
    }
    if (!Intrinsics.areEqual(clinicAssignStatusDesc, doctorHistoryRaw.clinicAssignStatusDesc)) {
      return false;
    }
    if (!Intrinsics.areEqual(concealment, doctorHistoryRaw.concealment)) {
      return false;
    }
    if (employeeId != doctorHistoryRaw.employeeId) {
      return false;
    }
    if (positionId != doctorHistoryRaw.positionId) {
      return false;
    }
    if (practitionerId != doctorHistoryRaw.practitionerId) {
      return false;
    }
    if (!Intrinsics.areEqual(practitionerName, doctorHistoryRaw.practitionerName)) {
      return false;
    }
    // Compares the two lists element by element with ProfessionArea.equals, so both size and order
    // must match.
    return Intrinsics.areEqual(professionAreas, doctorHistoryRaw.professionAreas);
  }

  /**
   * Single-field value type for one entry of professionAreas; equals and hashCode use only code,
   * so two areas with the same code are interchangeable.
   */
  public static final class ProfessionArea {
    @SerializedName("code")
    public final String code;

    public ProfessionArea(String code) {
      Intrinsics.checkNotNullParameter(code, "code");
      this.code = code;
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ProfessionArea(code=");
      sb.append(code);
      sb.append(')');
      return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ProfessionArea)) {
        return false;
      }
      return Intrinsics.areEqual(code, ((ProfessionArea) other).code);
    }

    @Override
    public int hashCode() {
      // Equals code.hashCode(); for example, code "a" hashes to 97, consistent with equals
      // comparing code alone.
      return code.hashCode();
    }
  }

}
