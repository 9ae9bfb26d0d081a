/*
 * Maps a raw eligibility record into an Eligibility, as an untyped RxJava Function. It copies the
 * result list and the future appointment list into new lists. A null source list becomes an empty
 * list, never null. The eligible flag and the next-quarter date string are passed through
 * unchanged, and the Eligibility gets a new random UUID on each call.
 */
package appointments2;

import com.renletix.obnetec.api.model.appointments.EligibilityRaw;

import app.appointment6.Eligibility;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.functions.Function;

public final class EligibilityMapper
    implements Function {
  @Override
  public final Object apply(Object o) throws Exception {
    // The cast accepts only an EligibilityRaw; any other input throws ClassCastException.
    EligibilityRaw eligibilityRaw = (EligibilityRaw) o;
    List<EligibilityRaw.ResultRaw> resultRawList = eligibilityRaw.getResultsList();
    List<EligibilityRaw.FutureAppointment> futureAppointmentRawList =
        eligibilityRaw.getFutureAppointmentList();
    List<Eligibility.Result> resultsList = new ArrayList<>();
    List<Eligibility.FutureAppointment> futureAppointmentList = new ArrayList<>();

    // When the raw result list is null, the loop is skipped and resultsList stays empty.
    if (resultRawList != null) {
      for (EligibilityRaw.ResultRaw resultRaw : resultRawList) {
        // Each result keeps only its code and description.
        resultsList.add(
            new Eligibility.Result(resultRaw.getCode(), resultRaw.getDecsription()));
      }
    }

    // Future appointments are mapped whether or not the results list is null.
    if (futureAppointmentRawList != null) {
      // Each future appointment is copied field by field, in the order the
      // Eligibility.FutureAppointment constructor expects.
      for (EligibilityRaw.FutureAppointment futureAppointmentRaw : futureAppointmentRawList) {
        futureAppointmentList.add(
            new Eligibility.FutureAppointment(futureAppointmentRaw.getAppointmentId(),
                futureAppointmentRaw.getAppointmentDate(),
                futureAppointmentRaw.getVisitType(),
                futureAppointmentRaw.getPractitionerTitle(),
                futureAppointmentRaw.getPractitionerLastName(),
                futureAppointmentRaw.getPractitionerName(),
                futureAppointmentRaw.getObjectType(),
                futureAppointmentRaw.getPositionId(),
                futureAppointmentRaw.getEmployeeNumber(),
                futureAppointmentRaw.getPractitionerId(),
                futureAppointmentRaw.getFacilityCode(),
                futureAppointmentRaw.getRole(),
                futureAppointmentRaw.getExternal_appointment_id()));
      }
    }

    // The id is random, so two mappings of the same record never share an id.
    return new Eligibility(UUID.randomUUID().toString(),
        eligibilityRaw.isEligible(),
        resultsList,
        eligibilityRaw.getNextQuarterDateString(),
        futureAppointmentList);
  }
}
