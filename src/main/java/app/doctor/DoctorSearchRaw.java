/*
 * Gson-mapped search result holding identifiers, a name, a profession group, facility address
 * parts, and a final clinic-assignment status and code. Only practitionerName and
 * professionGroupDescription must be non-null. The three facility strings may be null, and
 * hashCode, equals and toString each handle that case, so a result without an address still
 * compares, hashes and prints.
 */
package app.doctor;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorSearchRaw {
  @SerializedName("employee_number")
  public final int employeeNumber;
  @SerializedName("position_id")
  public final int positionId;
  @SerializedName("practitioner_id")
  public final int practitionerId;
  @SerializedName("practitioner_name")
  public final String practitionerName;
  @SerializedName("profession_group_description")
  public final String professionGroupDescription;
  @SerializedName("facility_city_name")
  public final String facilityCityName;
  @SerializedName("facility_street")
  public final String facilityStreet;
  @SerializedName("facility_house_number")
  public final String facilityHouseNumber;
  @SerializedName("final_member_change_assign_to_clinic_status")
  public final boolean finalMemberChangeAssignToClinicStatus;
  @SerializedName("final_member_change_assign_to_clinic_code")
  public final int finalMemberChangeAssignToClinicCode;

    /**
     * Null checks cover two strings only; facilityCityName, facilityStreet and facilityHouseNumber
     * are stored as given, null included.
     */
    public DoctorSearchRaw(int employeeNumber, int positionId, int practitionerId, String practitionerName, String professionGroupDescription, String facilityCityName, String facilityStreet, String facilityHouseNumber, boolean finalMemberChangeAssignToClinicStatus, int finalMemberChangeAssignToClinicCode) {
        Intrinsics.checkNotNullParameter(practitionerName, "practitionerName");
        Intrinsics.checkNotNullParameter(professionGroupDescription, "professionGroupDescription");
        this.employeeNumber = employeeNumber;
        this.positionId = positionId;
        this.practitionerId = practitionerId;
        this.practitionerName = practitionerName;
        this.professionGroupDescription = professionGroupDescription;
        this.facilityCityName = facilityCityName;
        this.facilityStreet = facilityStreet;
        this.facilityHouseNumber = facilityHouseNumber;
        this.finalMemberChangeAssignToClinicStatus = finalMemberChangeAssignToClinicStatus;
        this.finalMemberChangeAssignToClinicCode = finalMemberChangeAssignToClinicCode;
    }

  @Override
  public int hashCode() {
    int cityHash;
    // Folds the three ints and the name first, multiplying by 31 at each step. Example:
    // employeeNumber 1, positionId 2 and practitionerId 3 give (1*31 + 2)*31 + 3 = 1026 before the
    // name is added.
    int hashCode = ((((((employeeNumber * 31) + positionId) * 31) + practitionerId) * 31) + practitionerName.hashCode()) * 31;
    int descriptionHash = professionGroupDescription.hashCode();
    String cityName = facilityCityName;
    int streetHash = 0;
    // A null city contributes 0 instead of throwing; the city is the first nullable field folded
    // in.
    if (cityName != null) {
      cityHash = cityName.hashCode();
    } else {
      cityHash = 0;
    }
    int afterCity = (((hashCode + descriptionHash) * 31) + cityHash) * 31;
    String street = facilityStreet;
    // Same rule for the street: streetHash starts at 0 and is replaced only when a street is
    // present.
    if (street != null) {
      streetHash = street.hashCode();
    }
    int afterStreet = (afterCity + streetHash) * 31;
    String houseNumber = facilityHouseNumber;
    // The house number follows the same null-to-0 rule. The boolean then adds 1 or 0, and the
    // final code is added last, so every field takes part in the hash.
    return ((((afterStreet + (houseNumber != null ? houseNumber.hashCode() : 0)) * 31) + (finalMemberChangeAssignToClinicStatus ? 1 : 0)) * 31) + finalMemberChangeAssignToClinicCode;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("DoctorSearchRaw(employeeNumber=");
    sb.append(employeeNumber);
    sb.append(", positionId=");
    sb.append(positionId);
    sb.append(", practitionerId=");
    sb.append(practitionerId);
    sb.append(", practitionerName=");
    sb.append(practitionerName);
    sb.append(", professionGroupDescription=");
    sb.append(professionGroupDescription);
    // StringBuilder appends an absent facility field as the text null.
    sb.append(", facilityCityName=");
    sb.append(facilityCityName);
    sb.append(", facilityStreet=");
    sb.append(facilityStreet);
    sb.append(", facilityHouseNumber=");
    sb.append(facilityHouseNumber);
    sb.append(", finalMemberChangeAssignToClinicStatus=");
    sb.append(finalMemberChangeAssignToClinicStatus);
    sb.append(", finalMemberChangeAssignToClinicCode=");
    sb.append(finalMemberChangeAssignToClinicCode);
    sb.append(')');
    return sb.toString();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DoctorSearchRaw)) {
      return false;
    }
    DoctorSearchRaw doctorSearchRaw = (DoctorSearchRaw) other;
    if (employeeNumber != doctorSearchRaw.employeeNumber) {
      return false;
    }
    if (positionId != doctorSearchRaw.positionId) {
      return false;
    }
    if (practitionerId != doctorSearchRaw.practitionerId) {
      return false;
    }
    if (!Intrinsics.areEqual(practitionerName, doctorSearchRaw.practitionerName)) {
      return false;
    }
    if (!Intrinsics.areEqual(professionGroupDescription, doctorSearchRaw.professionGroupDescription)) {
      return false;
    }
    // Intrinsics.areEqual treats two nulls as equal and a null against a value as different, which
    // matches the null-to-0 handling in hashCode.
    if (!Intrinsics.areEqual(facilityCityName, doctorSearchRaw.facilityCityName)) {
      return false;
    }
    if (!Intrinsics.areEqual(facilityStreet, doctorSearchRaw.facilityStreet)) {
      return false;
    }
    if (!Intrinsics.areEqual(facilityHouseNumber, doctorSearchRaw.facilityHouseNumber)) {
      return false;
    }
    // Primitive fields are compared with != directly, and the method ends on the result for the
    // last field.
    if (finalMemberChangeAssignToClinicStatus != doctorSearchRaw.finalMemberChangeAssignToClinicStatus) {
      return false;
    }
    return finalMemberChangeAssignToClinicCode == doctorSearchRaw.finalMemberChangeAssignToClinicCode;
  }
}
