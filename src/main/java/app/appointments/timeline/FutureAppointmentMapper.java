/*
 * Converts a list of raw future appointments into timeline appointments in two passes. The first
 * pass checks each raw item and collects the names of required fields that are null into a
 * comma-separated text. Any item with a missing field is logged at error level with its id and
 * full dump, then dropped. The second pass builds a FutureAppointment from each surviving item in
 * input order, putting empty strings in place of a null id, provider name or object type. Items
 * whose visit characteristic is "8" are grouped by member id, so that every one of a member's such
 * appointments is flagged as a double once a second one appears.
 */
package app.appointments.timeline;

import android.util.Log;
import app.appointment6.FutureAppointment;
import app.common2.FormatUtils;

import com.renletix.obnetec.api.model.appointments.FutureAppointmentRaw;

import io.reactivex.functions.Function;

import timber.log.Timber;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implemented as an RxJava Function so it can be handed to map on a stream of raw lists; all
 * working maps and lists are created inside apply, so calls share no state.
 */
public final class FutureAppointmentMapper implements Function<List<FutureAppointmentRaw>, List<FutureAppointment>> {
  static {
    new Companion(null);
  }

  /**
   * The list must be non-null or checkNotNullParameter throws; an empty list gives an empty
   * result.
   */
  public final List<FutureAppointment> apply(List<FutureAppointmentRaw> list) {
    ArrayList arrayList;
    Intrinsics.checkNotNullParameter(list, "rawList");
    // Keyed by member id as decimal text; each value lists the output indexes of that member's
    // earlier visit-characteristic "8" appointments.
    HashMap hashMap = new HashMap();
    ArrayList<FutureAppointment> arrayList2 = new ArrayList<>();
    // Raw items that passed the first-pass check, in input order.
    ArrayList arrayList3 = new ArrayList();
    Iterable iterable = list;
    Iterator it = iterable.iterator();
    while (true) {
      boolean z = false;
      if (!it.hasNext()) {
        break;
      }
      Object next = it.next();
      FutureAppointmentRaw futureAppointmentRaw = (FutureAppointmentRaw) next;
      // A null result here is recorded as a missing date; the date is parsed again in the second
      // pass.
      Date parseIsoDate = FormatUtils.parseIsoDate(futureAppointmentRaw.getDate());
      StringBuilder sb = new StringBuilder();
      if (futureAppointmentRaw.getMemberIdCode() == null) {
        sb.append("memberIdCode");
        sb.append(", ");
      }
      if (futureAppointmentRaw.getMemberId() == null) {
        sb.append("memberId");
        sb.append(", ");
      }
      // Object type, object id and provider name are required only when subsidiaryName is null, so
      // subsidiary appointments may omit them.
      if (futureAppointmentRaw.getObjectType() == null && futureAppointmentRaw.getSubsidiaryName() == null) {
        sb.append("objectType");
        sb.append(", ");
      }
      if (futureAppointmentRaw.getObjectId() == null && futureAppointmentRaw.getSubsidiaryName() == null) {
        sb.append("objectId");
        sb.append(", ");
      }
      // employeeId is required only for items whose object type equals "S".
      if (futureAppointmentRaw.getEmployeeId() == null && futureAppointmentRaw.getObjectType() != null && Intrinsics.areEqual(futureAppointmentRaw.getObjectType(), "S")) {
        sb.append("employeeId");
        sb.append(", ");
      }
      if (parseIsoDate == null) {
        sb.append("date");
        sb.append(", ");
      }
      if (futureAppointmentRaw.getProviderName() == null && futureAppointmentRaw.getSubsidiaryName() == null) {
        sb.append("providerName");
        sb.append(", ");
      }
      String sb2 = sb.toString();
      Intrinsics.checkNotNullExpressionValue(sb2, "missingParamsBuilder.toString()");
      // Example: a null memberId and an unparseable date give "memberId, date, ", trimmed to
      // "memberId, date" for the log.
      if (sb2.length() > 0) {
        // Drop the trailing separator before logging the missing parameters
        sb.replace(sb.lastIndexOf(", "), sb.length(), "");
        Timber.tag("FutureAppointmentsMapper").log(Log.ERROR, "\n        %s omitted from the Timeline.\n        Id: %s\n        Document: %s\n        Missing Params: %s\n        ", "TimelineAppointmentFuture", futureAppointmentRaw.getId(), futureAppointmentRaw.toString(), sb.toString());
      } else {
        // z becomes true only when no field was missing, which keeps the item.
        z = true;
      }
      if (z) {
        arrayList3.add(next);
      }
    }
    for (FutureAppointmentRaw futureAppointmentRaw2 : (ArrayList<FutureAppointmentRaw>) arrayList3) {
      boolean z2 = true;
      String id = futureAppointmentRaw2.getId();
      String str = "";
      if (id == null) {
        id = str;
      }
      Integer memberIdCode = futureAppointmentRaw2.getMemberIdCode();
      // These not-null checks hold for every kept item, because the first pass rejected a null
      // memberIdCode, a null memberId and an unparseable date.
      Intrinsics.checkNotNull(memberIdCode);
      int intValue = memberIdCode.intValue();
      Integer memberId = futureAppointmentRaw2.getMemberId();
      Intrinsics.checkNotNull(memberId);
      String valueOf = String.valueOf(memberId.intValue());
      Date parseIsoDate2 = FormatUtils.parseIsoDate(futureAppointmentRaw2.getDate());
      Intrinsics.checkNotNull(parseIsoDate2);
      String providerName = futureAppointmentRaw2.getProviderName();
      if (providerName != null) {
        str = providerName;
      }
      String providerServiceType = futureAppointmentRaw2.getProviderServiceType();
      String permissions = futureAppointmentRaw2.getPermissions();
      Integer employeeId = futureAppointmentRaw2.getEmployeeId();
      String valueOf2 = employeeId == null ? null : employeeId.toString();
      // String.valueOf on a null objectId, which subsidiary items may have, yields the text
      // "null".
      String valueOf3 = String.valueOf(futureAppointmentRaw2.getObjectId());
      String objectType = futureAppointmentRaw2.getObjectType();
      if (objectType == null) {
        objectType = "";
      }
      String type = futureAppointmentRaw2.getType();
      String externalId = futureAppointmentRaw2.getExternalId();
      Integer providerId = futureAppointmentRaw2.getProviderId();
      String providerRole = futureAppointmentRaw2.getProviderRole();
      Integer facilityCode = futureAppointmentRaw2.getFacilityCode();
      String description = futureAppointmentRaw2.getDescription();
      Integer categoryVisitType = futureAppointmentRaw2.getCategoryVisitType();
      String visitCharacteristic = futureAppointmentRaw2.getVisitCharacteristic();
      // z2 stays true only for a visit-characteristic "8" appointment whose member already has an
      // earlier one in the output.
      if (futureAppointmentRaw2.getVisitCharacteristic() == null || !Intrinsics.areEqual(futureAppointmentRaw2.getVisitCharacteristic(), "8")) {
        z2 = false;
      } else {
        // Indexes of this member's appointments; the first one is flagged once a second one shows up
        arrayList = (ArrayList) hashMap.get(String.valueOf(futureAppointmentRaw2.getMemberId().intValue()));
        // First "8" appointment for this member: start its index list and leave this one unflagged
        // for now.
        if (arrayList == null) {
          arrayList = new ArrayList();
          z2 = false;
        } else {
          // Later ones set the flag on the member's first one. Example: "8" appointments for
          // member 5 at output indexes 0, 2 and 4 mark index 0 when index 2 arrives, and mark
          // indexes 2 and 4 through z2.
          arrayList2.get(((Number) arrayList.get(0)).intValue()).isDoubleAppointment = true;
        }
        // The output size before the add below is the index this appointment will take.
        arrayList.add(Integer.valueOf(arrayList2.size()));
        // memberId.toString() gives the same decimal text as the lookup key built from intValue.
        hashMap.put(futureAppointmentRaw2.getMemberId().toString(), arrayList);
      }
      arrayList2.add(new FutureAppointment(id, intValue, valueOf, parseIsoDate2, str, providerServiceType, permissions, valueOf2, valueOf3, objectType, type, externalId, providerId, providerRole, facilityCode, description, categoryVisitType, visitCharacteristic, z2, futureAppointmentRaw2.getWaitingListStatus(), futureAppointmentRaw2.getPhoneNumber(), futureAppointmentRaw2.getSubsidiaryName(), futureAppointmentRaw2.getProviderAddress(), futureAppointmentRaw2.getProviderPhone(), futureAppointmentRaw2.getPatientInstructions(), futureAppointmentRaw2.getCategoryVisitTypeDesc(), futureAppointmentRaw2.getFollowUpAppointmentsCount(), futureAppointmentRaw2.getFollowUpAppointmentsDates()));
    }
    return arrayList2;
  }

  /**
   * Has no members; the static initializer only creates one instance.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }
}
