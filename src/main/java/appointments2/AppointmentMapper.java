/*
 * Maps a raw appointment record into an Appointment, as an RxJava Function for a map step. It
 * first checks five essential fields and gathers the names of any that are missing, then throws
 * EssentialParamMissingException with those names and the raw record if the list is not empty.
 * Otherwise it parses the date and turns null replacement provider names into empty strings. It
 * then builds the Appointment under a fresh random UUID, so mapping the same record twice gives
 * two different ids.
 */
package appointments2;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.model.appointments.AppointmentRaw;

import app.appointment6.Appointment;
import app.common2.FormatUtils;
import app.parcel.ViewUtils;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.UUID;

import io.reactivex.functions.Function;

public final class AppointmentMapper implements Function<AppointmentRaw, Appointment> {
  @Override
  public final Appointment apply(AppointmentRaw appointmentRaw) {
    Intrinsics.checkNotNullParameter(appointmentRaw, "appointmentRaw");

    // An empty string means nothing is missing, and the check before the throw relies on that. For
    // example, a blank date plus a zero providerId starts with "date" and then concatenates
    // "providerId", so the result is non-empty and the mapper throws.
    String missingParams = "";

    String date = appointmentRaw.getDate();
    if (!(date != null && !StringsKt.isBlank(date))) {
      // This is a plain assignment rather than a concat, because the date is the first field
      // checked and nothing can have been gathered yet.
      missingParams = "date";
    }
    // Zero counts as missing for the numeric fields, so a real value of 0 is rejected too.
    if (appointmentRaw.getFacilityCode() == 0) {
      missingParams = ViewUtils.concat(missingParams, "facilityCode");
    }
    if (appointmentRaw.getProviderId() == 0) {
      missingParams = ViewUtils.concat(missingParams, "providerId");
    }
    String providerRole = appointmentRaw.getProviderRole();
    if (!(providerRole != null && !StringsKt.isBlank(providerRole))) {
      missingParams = ViewUtils.concat(missingParams, "providerRole");
    }
    if (appointmentRaw.getCalendarsCounter() == 0) {
      missingParams = ViewUtils.concat(missingParams, "calendarsCounter");
    }

    if (!missingParams.isEmpty()) {
      throw new EssentialParamMissingException(missingParams, appointmentRaw);
    }

    // Not-nullity guaranteed above
    @SuppressWarnings("ConstantConditions")
    Date appointmentDate = FormatUtils.parseIsoDate(appointmentRaw.getDate());
    // The date was checked as non-blank, but a parse that yields null would still fail here.
    Intrinsics.checkNotNullExpressionValue(
        appointmentDate, "getDateFromApiFormatString(appointmentRaw.date)");

    String replacementProviderFirstName =
        appointmentRaw.getReplacementProvider().getFirstName();
    // A null first name becomes "", so the Appointment always receives a non-null string.
    if (replacementProviderFirstName == null) {
      replacementProviderFirstName = "";
    }

    String replacementProviderLastName =
        appointmentRaw.getReplacementProvider().getLastName();
    if (replacementProviderLastName == null) {
      replacementProviderLastName = "";
    }

    // A new random id is generated on every call, not derived from the record.
    String uniqueId = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(uniqueId, "randomUUID().toString()");
    return new Appointment(
        uniqueId,
        appointmentDate,
        appointmentRaw.getParentFacilityCode(),
        appointmentRaw.getFacilityCode(),
        appointmentRaw.getProviderId(),
        appointmentRaw.getProviderRole(),
        appointmentRaw.getCalendarsCounter(),
        replacementProviderFirstName,
        replacementProviderLastName,
        appointmentRaw.getReplacementProvider().getId());
  }
}
