package app.appointments2;

import app.common2.ResourceHelper;

import entities.AppointmentEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import repository.AppointmentsRepository;

public final class AppointmentMessageBuilder {
    public final AppointmentsRepository repository;
    public final ResourceHelper resourceProvider;
    public final SimpleDateFormat dateFormat;

    public AppointmentMessageBuilder(AppointmentsRepository repository, ResourceHelper resourceProvider) {
        this.repository = repository;
        this.resourceProvider = resourceProvider;
        // The pattern and the default locale are fixed at construction. The same formatter is
        // shared by all calls.
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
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
            String message = resources.getStringFormatted(2132017562, args);
            return message;
        } else if (ordinal == 2) {
            // Future appointment
            String message = this.resourceProvider.getFormattedString(2132017560, entity.displayName);
            return message;
        } else if (ordinal != 3) {
            return "";
        } else {
            // Not eligible
            String message = this.resourceProvider.getString(2132017561);
            return message;
        }
    }
}
