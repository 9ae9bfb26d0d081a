package app.appointments2;

import app.common2.ResourceHelper;

import com.renletix.obnetec.R;
import entities.AppointmentEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.changedoctor.repository.ChangeDoctorRepository;
import app.common2.FormatUtils;
import results.ResultWrapper;

public final class AppointmentMessageBuilder {
    public final ChangeDoctorRepository repository;
    public final ResourceHelper resourceProvider;
    public final SimpleDateFormat dateFormat;

    public AppointmentMessageBuilder(ChangeDoctorRepository repository, ResourceHelper resourceProvider) {
        this.repository = repository;
        this.resourceProvider = resourceProvider;
        // The pattern and the default locale are fixed at construction. The same formatter is
        // shared by all calls.
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    }

    /**
     * Asks whether the member may change the doctor now; emits the answer's message (empty when eligible).
     */
    public final io.reactivex.Single<String> checkIfEligibleToChangeDoctor(int memberIdCode, String memberId) {
        return this.repository.api.checkEligibility(memberIdCode, memberId).map(this::map);
    }

    /**
     * The message for an eligibility answer: a future appointment, else a last visit, stands in the way; with neither the
     * member is not eligible, and an eligible answer has no message.
     */
    public final String map(ResultWrapper result) {
        AppointmentEntity.Status status = result.success ? AppointmentEntity.Status.ELIGIBLE
                : result.futureAppointmentDate != null ? AppointmentEntity.Status.FUTURE_APPOINTMENT
                : result.lastVisitDate != null ? AppointmentEntity.Status.VISITED_LAST_QUARTER : AppointmentEntity.Status.NOT_ELIGIBLE;
        Date lastVisit = result.lastVisitDate != null ? FormatUtils.parseIsoDate(result.lastVisitDate) : null;
        return buildStatusMessage(new AppointmentEntity(status, result.practitionerFullName, lastVisit));
    }

    public final String buildStatusMessage(AppointmentEntity entity) {
        // Branches on enum position, so reordering the status constants changes which message
        // appears. Ordinal 0 and any ordinal above 3 return an empty string.
        int ordinal = entity.status.ordinal();
        if (ordinal == 1) {
            // Visited in the last quarter
            ResourceHelper resources = this.resourceProvider;
            Object[] args = new Object[2];
            args[0] = entity.displayName;
            Date date = entity.lastVisitDate;
            // A missing visit date leaves the date argument empty instead of failing.
            args[1] = date != null ? this.dateFormat.format(date) : "";
            return resources.getStringFormatted(R.string.change_associated_doctor_ineligible_visited_last_quarter, args);
        } else if (ordinal == 2) {
            // Future appointment
            return this.resourceProvider.getStringFormatted(R.string.change_associated_doctor_ineligible_future_appointment, entity.displayName);
        } else if (ordinal != 3) {
            return "";
        } else {
            // Not eligible
            return this.resourceProvider.getString(R.string.change_associated_doctor_ineligible_general);
        }
    }
}
