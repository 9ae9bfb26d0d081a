/*
 * Holds one appointment record as an immutable value whose ten fields are all set in the
 * constructor and never change. Construction rejects null for the five reference fields, while the
 * numeric fields take any int. hashCode, equals and toString each walk the same ten fields in the
 * same order, so two instances built from equal arguments compare equal and print the same text.
 */
package app.appointment6;

import app.common.AlertDialogHelper;
import app.common.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class Appointment {

  public final int calendarsCounter;
  public final Date date;
  public final String firstName;
  public final int idNumber;
  public final String lastName;
  public final int parentFacilityCode;
  public final int facilityCode;
  public final int providerId;
  public final String providerRole;
  public final String uniqueId;

  public Appointment(String uniqueId, Date date, int parentFacilityCode, int facilityCode, int providerId, String providerRole, int calendarsCounter, String firstName, String lastName,
      int idNumber) {
    // Each of these checks throws as soon as its argument is null, before any field is assigned,
    // so a half-built instance never exists.
    Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
    Intrinsics.checkNotNullParameter(date, "date");
    Intrinsics.checkNotNullParameter(providerRole, "providerRole");
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    Intrinsics.checkNotNullParameter(lastName, "lastName");

    this.uniqueId = uniqueId;
    this.date = date;
    this.parentFacilityCode = parentFacilityCode;
    this.facilityCode = facilityCode;
    this.providerId = providerId;
    this.providerRole = providerRole;
    this.calendarsCounter = calendarsCounter;
    this.firstName = firstName;
    this.lastName = lastName;
    this.idNumber = idNumber;
  }

  @Override
  public int hashCode() {
    // Builds the hash as a base-31 chain over every field that equals compares, starting from
    // uniqueId; int overflow simply wraps. For example, if the providerRole step returned 10 and
    // calendarsCounter is 2, the next step gives (10 + 2) * 31 = 372.
    int hashCode = this.uniqueId.hashCode() * 31;
    int hashCode2 = (((AlertDialogHelper.hashCombine(this.date, hashCode, 31) + this.parentFacilityCode) * 31 + this.facilityCode) * 31
        + this.providerId) * 31;
    int hashCode3 = (StringBuilders.addHash(this.providerRole, hashCode2, 31) + this.calendarsCounter) * 31;
    int hashCode4 = StringBuilders.addHash(this.firstName, hashCode3, 31);
    // idNumber is added last without a further multiplication, closing the chain.
    return StringBuilders.addHash(this.lastName, hashCode4, 31) + this.idNumber;
  }

  @Override
  public String toString() {
    // Prints every field as name=value in constructor-argument order, for example ending in
    // idNumber=7).
    StringBuilder str = new StringBuilder("Appointment(uniqueId=");
    
    str.append(uniqueId);
    str.append(", date=");
    str.append(date);
    str.append(", parentFacilityCode=");
    str.append(parentFacilityCode);
    str.append(", facilityCode=");
    str.append(facilityCode);
    str.append(", providerId=");
    str.append(providerId);
    str.append(", providerRole=");
    str.append(providerRole);
    str.append(", calendarsCounter=");
    str.append(calendarsCounter);
    str.append(", firstName=");
    str.append(firstName);
    str.append(", lastName=");
    str.append(lastName);
    str.append(", idNumber=");
    str.append(idNumber);
    str.append(')');
    
    return str.toString();
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof Appointment)){
        return false;
    }
    Appointment other = (Appointment) object;
    // uniqueId is checked first, and a mismatch there skips every other comparison and falls
    // through to false. Each later field returns false at its first difference.
    if (Intrinsics.areEqual(this.uniqueId, other.uniqueId)) {
      if (!Intrinsics.areEqual(this.date, other.date)) {
          return false;
      }
      if (this.parentFacilityCode != other.parentFacilityCode) {
          return false;
      }
      if (this.facilityCode != other.facilityCode) {
          return false;
      }
      if (this.providerId != other.providerId) {
          return false;
      }
      if (!Intrinsics.areEqual(this.providerRole, other.providerRole)) {
          return false;
      }
      if (this.calendarsCounter != other.calendarsCounter) {
          return false;
      }
      if (!Intrinsics.areEqual(this.firstName, other.firstName)) {
          return false;
      }
      if (!Intrinsics.areEqual(this.lastName, other.lastName)) {
          return false;
      }
      if (this.idNumber != other.idNumber) {
          return false;
      }
      return true;
    }
    return false;
    }
}
