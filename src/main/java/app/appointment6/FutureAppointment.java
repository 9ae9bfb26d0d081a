/*
 * Holds one appointment record of twenty-eight fields. Six reference fields are null-checked at
 * construction; every other object field may be null, and hashCode, equals and toString all accept
 * null there. Every field except isDoubleAppointment is final. hashCode and equals both cover all
 * twenty-eight fields in the same order.
 */
package app.appointment6;

import app.common.AlertDialogHelper;
import app.common.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public final class FutureAppointment {

  public final Date date;
  public final Integer facilityCode;
  public final Integer categoryVisitType;
  public final String categoryVisitTypeDesc;
  public final String description;
  public final String employeeId;
  public final String externalId;
  public final Integer followUpAppointmentsCount;
  /**
   * Both lists are kept as the same references passed in, so changes made later through the
   * caller's list also change this object's hashCode and equals results.
   */
  public final List<String> followUpAppointmentsDates;
  public final String id;
  /**
   * The only non-final field. Because hashCode and equals both read it, changing it while the
   * instance sits in a HashSet or serves as a HashMap key leaves it filed under its old hash.
   */
  public boolean isDoubleAppointment;
  public final int memberIdCode;
  public final String memberId;
  public final String patientInstructions;
  public final String objectId;
  public final String objectType;
  public final String phoneNumber;
  /**
   * Boxed so it can be null; hashCode uses 0 for null, and equals compares by value, not by
   * reference.
   */
  public final Integer providerId;
  public final String providerAddress;
  public final List<String> providerPhone;
  public final String providerName;
  public final String providerRole;
  public final String providerServiceType;
  public final String subsidiaryName;
  public final String type;
  public final String permissions;
  public final String visitCharacteristic;
  public final String waitingListStatus;

  /**
   * Arguments follow a different order from the field declarations; toString and hashCode follow
   * this argument order, not the field order.
   */
  public FutureAppointment(String id, int memberIdCode, String memberId, Date date, String providerName, String providerServiceType, String permissions, String employeeId, String objectId, String objectType, String type,
      String externalId, Integer providerId, String providerRole, Integer facilityCode, String description, Integer categoryVisitType, String visitCharacteristic, boolean isDoubleAppointment,
      String waitingListStatus, String phoneNumber, String subsidiaryName, String providerAddress, List<String> providerPhone, String patientInstructions, String categoryVisitTypeDesc,
      Integer followUpAppointmentsCount, List<String> followUpAppointmentsDates) {
    // Only these six arguments must be non-null, and a null one throws before any field is set.
    // The remaining object arguments, including both lists, may be null.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(memberId, "memberId");
    Intrinsics.checkNotNullParameter(date, "date");
    Intrinsics.checkNotNullParameter(providerName, "providerName");
    Intrinsics.checkNotNullParameter(objectId, "objectId");
    Intrinsics.checkNotNullParameter(objectType, "objectType");

    this.id = id;
    this.memberIdCode = memberIdCode;
    this.memberId = memberId;
    this.date = date;
    this.providerName = providerName;
    this.providerServiceType = providerServiceType;
    this.permissions = permissions;
    this.employeeId = employeeId;
    this.objectId = objectId;
    this.objectType = objectType;
    this.type = type;
    this.externalId = externalId;
    this.providerId = providerId;
    this.providerRole = providerRole;
    this.facilityCode = facilityCode;
    this.description = description;
    this.categoryVisitType = categoryVisitType;
    this.visitCharacteristic = visitCharacteristic;
    this.isDoubleAppointment = isDoubleAppointment;
    this.waitingListStatus = waitingListStatus;
    this.phoneNumber = phoneNumber;
    this.subsidiaryName = subsidiaryName;
    this.providerAddress = providerAddress;
    this.providerPhone = providerPhone;
    this.patientInstructions = patientInstructions;
    this.categoryVisitTypeDesc = categoryVisitTypeDesc;
    this.followUpAppointmentsCount = followUpAppointmentsCount;
    this.followUpAppointmentsDates = followUpAppointmentsDates;
  }

  @Override
  public int hashCode() {
	// Starts the base-31 chain from id and memberIdCode. For instance, an id hashing to 2 with
	// memberIdCode 5 gives 2 * 31 + 5 = 67, which is multiplied by 31 again before memberId joins.
	int hashCode = (this.id.hashCode() * 31) + this.memberIdCode;
    int hashCode2 = StringBuilders.addHash(this.memberId, hashCode * 31, 31);
    // The variable hashCode is reused here as a scratch value for the date step; from here on
    // hashCode2 carries the chain.
    hashCode = AlertDialogHelper.hashCombine(this.date, hashCode2, 31);
    hashCode2 = StringBuilders.addHash(this.providerName, hashCode, 31);
    // Each nullable field from here on follows the same pattern: add 0 for null or else the
    // field's own hash, then multiply by 31.
    String str = this.providerServiceType;
    hashCode2 += (str == null ? 0 : str.hashCode());
    hashCode2 *= 31;
    
    String str2 = this.permissions;
    hashCode2 += (str2 == null ? 0 : str2.hashCode());
    hashCode2 *= 31;
    
    str = this.employeeId;
    // employeeId is folded in inline. Its hash, or 0, is added, the sum is multiplied by 31, and
    // the result seeds the objectId step.
    hashCode2 = StringBuilders.addHash(this.objectId, ((str == null ? 0 : str.hashCode()) + hashCode2) * 31, 31);
    hashCode2 = StringBuilders.addHash(this.objectType, hashCode2, 31);
    
    str = this.type;
    hashCode2 += (str == null ? 0 : str.hashCode());    
    hashCode2 *= 31;
    
    str2 = this.externalId;
    hashCode2 += (str2 == null ? 0 : str2.hashCode());    
    hashCode2 *= 31;
    
    Integer num = this.providerId;
    hashCode2 += (num == null ? 0 : num.hashCode());   
    hashCode2 *= 31;
    
    str = this.providerRole;
    hashCode2 += (str == null ? 0 : str.hashCode());    
    hashCode2 *= 31;  

    Integer facilityCode = this.facilityCode;
    hashCode2 += (facilityCode == null ? 0 : facilityCode.hashCode());    
    hashCode2 *= 31;
    
    str = this.description;
    hashCode2 += (str == null ? 0 : str.hashCode());    
    hashCode2 *= 31;
    
    num = this.categoryVisitType;
    hashCode2 += (num == null ? 0 : num.hashCode());    
    hashCode2 *= 31;
    
    String visitCharacteristic = this.visitCharacteristic;
    hashCode2 += (visitCharacteristic == null ? 0 : visitCharacteristic.hashCode());    
    hashCode2 *= 31;
    
    // The boolean counts as 1 or 0, so with a running value of 10 a double appointment gives (10 +
    // 1) * 31 = 341 and a single one gives 310.
    hashCode2 += (isDoubleAppointment ? 1 : 0);    
    hashCode2 *= 31;
    
    String waitingListStatus = this.waitingListStatus;
    hashCode2 += (waitingListStatus == null ? 0 : waitingListStatus.hashCode());
    hashCode2 *= 31;
            
    str2 = this.phoneNumber;
    hashCode2 += (str2 == null ? 0 : str2.hashCode());    
    hashCode2 *= 31;
    
    str = this.subsidiaryName;
    hashCode2 += (str == null ? 0 : str.hashCode());    
    hashCode2 *= 31;
    
    str2 = this.providerAddress;
    hashCode2 += (str2 == null ? 0 : str2.hashCode());    
    hashCode2 *= 31;
    
    List<String> list = this.providerPhone;
    // List.hashCode depends on the elements and their order, so two lists with the same strings in
    // a different order hash differently.
    hashCode2 += (list == null ? 0 : list.hashCode());    
    hashCode2 *= 31;
    
    str2 = this.patientInstructions;
    hashCode2 += (str2 == null ? 0 : str2.hashCode());    
    hashCode2 *= 31;
    
    str = this.categoryVisitTypeDesc;
    hashCode2 += (str == null ? 0 : str.hashCode());    
    hashCode2 *= 31;
    
    num = this.followUpAppointmentsCount;
    // This count is a field separate from the date list below, and nothing here checks it against
    // the list's size.
    hashCode2 += (num == null ? 0 : num.hashCode());    
    hashCode2 *= 31;
    
    list = this.followUpAppointmentsDates;
    // The last field is added without a final multiplication; int overflow along the chain simply
    // wraps around.
    hashCode2 += (list == null ? 0 : list.hashCode());    
    
    return hashCode2;
  }

  @Override
  public String toString() {
    // Renders every field as name=value in constructor-argument order, and null fields appear as
    // the text null.
    StringBuilder str = new StringBuilder("FutureAppointment(id=");
    
    str.append(id);
    str.append(", memberIdCode=");
    str.append(memberIdCode);
    str.append(", memberId=");
    str.append(memberId);
    str.append(", date=");
    str.append(date);
    str.append(", providerName=");
    str.append(providerName);
    str.append(", providerServiceType=");
    str.append(providerServiceType);
    str.append(", permissions=");
    str.append(permissions);
    str.append(", employeeId=");
    str.append(employeeId);
    str.append(", objectId=");
    str.append(objectId);
    str.append(", objectType=");
    str.append(objectType);
    str.append(", type=");
    str.append(type);
    str.append(", externalId=");
    str.append(externalId);
    str.append(", providerId=");
    str.append(providerId);
    str.append(", providerRole=");
    str.append(providerRole);
    str.append(", facilityCode=");
    str.append(facilityCode);
    str.append(", description=");
    str.append(description);
    str.append(", categoryVisitType=");
    str.append(categoryVisitType);
    str.append(", visitCharacteristic=");
    str.append(visitCharacteristic);
    str.append(", isDoubleAppointment=");
    str.append(isDoubleAppointment);
    str.append(", waitingListStatus=");
    str.append(waitingListStatus);
    str.append(", phoneNumber=");
    str.append(phoneNumber);
    str.append(", subsidiaryName=");
    str.append(subsidiaryName);
    str.append(", providerAddress=");
    str.append(providerAddress);
    str.append(", providerPhone=");
    str.append(providerPhone);
    str.append(", patientInstructions=");
    str.append(patientInstructions);
    str.append(", categoryVisitTypeDesc=");
    str.append(categoryVisitTypeDesc);
    str.append(", followUpAppointmentsCount=");
    str.append(followUpAppointmentsCount);
    str.append(", followUpAppointmentsDates=");
    str.append(followUpAppointmentsDates);
    str.append(')');
    
    return str.toString();
  }

  @Override
  public boolean equals(Object object) {
    // The same instance short-cuts to true. Any other type, or null, fails the instanceof test and
    // yields false.
    if (this == object) {
      return true;
    }
    if (!(object instanceof FutureAppointment)){
        return false;
    }
    FutureAppointment other = (FutureAppointment) object;
    // Compares fields in the same order as hashCode and returns false at the first difference.
    // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as different, so
    // nullable fields need no null check here.
    if (!Intrinsics.areEqual(this.id, other.id)) {
        return false;
    }
    if (this.memberIdCode != other.memberIdCode) {
        return false;
    }
    if (!Intrinsics.areEqual(this.memberId, other.memberId)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.date, other.date)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.providerName, other.providerName)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.providerServiceType, other.providerServiceType)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.permissions, other.permissions)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.employeeId, other.employeeId)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.objectId, other.objectId)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.objectType, other.objectType)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.type, other.type)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.externalId, other.externalId)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.providerId, other.providerId)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.providerRole, other.providerRole)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.facilityCode, other.facilityCode)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.description, other.description)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.categoryVisitType, other.categoryVisitType)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.visitCharacteristic, other.visitCharacteristic)) {
        return false;
    }
    // Compared as a primitive, so two otherwise equal objects stop matching once the flag is
    // changed on one of them.
    if (this.isDoubleAppointment != other.isDoubleAppointment) {
        return false;
    }
    if (!Intrinsics.areEqual(this.waitingListStatus, other.waitingListStatus)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.subsidiaryName, other.subsidiaryName)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.providerAddress, other.providerAddress)) {
        return false;
    }
    // Lists match only when they hold equal elements in the same order, as List.equals defines.
    if (!Intrinsics.areEqual(this.providerPhone, other.providerPhone)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.patientInstructions, other.patientInstructions)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.categoryVisitTypeDesc, other.categoryVisitTypeDesc)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.followUpAppointmentsCount, other.followUpAppointmentsCount)) {
        return false;
    }
    // Reaching the end means all twenty-eight fields matched.
    if (!Intrinsics.areEqual(this.followUpAppointmentsDates, other.followUpAppointmentsDates)) {
        return false;
    }
    return true;
  }
}
