/*
 * Gson-mapped holder for a practitioner's degree description, last name and first name, and the
 * constructor requires each of the three to be non-null. equals, hashCode and toString treat the
 * three strings as the whole value, always in that fixed order.
 */
package app.doctor;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorNameRaw {
  @SerializedName("practitioner_degree_description")
  public final String practitionerDegreeDescription;
  @SerializedName("practitioner_last_name")
  public final String practitionerLastName;
  @SerializedName("practitioner_first_name")
  public final String practitionerFirstName;

  public DoctorNameRaw(String practitionerDegreeDescription, String practitionerLastName, String practitionerFirstName) {
    Intrinsics.checkNotNullParameter(practitionerDegreeDescription, "practitionerDegreeDescription");
    Intrinsics.checkNotNullParameter(practitionerLastName, "practitionerLastName");
    Intrinsics.checkNotNullParameter(practitionerFirstName, "practitionerFirstName");
    this.practitionerDegreeDescription = practitionerDegreeDescription;
    this.practitionerLastName = practitionerLastName;
    this.practitionerFirstName = practitionerFirstName;
  }

  @Override
  public int hashCode() {
    // Folds degree, last name and first name with factor 31. Example: with all three set to "a",
    // 97*31 + 97 = 3104, then 3104*31 + 97 = 96321. Swapping the last and first names generally
    // changes the hash.
    return (((this.practitionerDegreeDescription.hashCode() * 31) + this.practitionerLastName.hashCode()) * 31) + this.practitionerFirstName.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("DoctorNameRaw(practitionerDegreeDescription=");
    sb.append(this.practitionerDegreeDescription);
    sb.append(", practitionerLastName=");
    sb.append(this.practitionerLastName);
    sb.append(", practitionerFirstName=");
    sb.append(this.practitionerFirstName);
    sb.append(')');
    return sb.toString();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Since the class is final, only another DoctorNameRaw passes this test; the three strings are
    // then compared one by one.
    if (!(obj instanceof DoctorNameRaw)) {
      return false;
    }
    DoctorNameRaw doctorNameRaw = (DoctorNameRaw) obj;
    if (!Intrinsics.areEqual(this.practitionerDegreeDescription, doctorNameRaw.practitionerDegreeDescription)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.practitionerLastName, doctorNameRaw.practitionerLastName)) {
      return false;
    }
    return Intrinsics.areEqual(this.practitionerFirstName, doctorNameRaw.practitionerFirstName);
  }
}
