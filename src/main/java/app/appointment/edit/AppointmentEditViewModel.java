/*
 * Keeps the state of the appointment edit screen and logs link openings. A caller passes a log
 * event and an edit flag, the injected path lookup resolves a log path, and the logger records it
 * with the stored doctor id and phone number. The constructor sets only the path lookup among this
 * class's fields; callers assign the others.
 */
package app.appointment.edit;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import app.landevex.BiLogger;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import summary.SummaryStateHolder;

import app.timepicker.TimeSelectionState;

import app.appointments.tracking.CalendarLogPaths;

public final class AppointmentEditViewModel extends BaseViewModel {
    public CalendarLogPaths appointmentManager;
    public TimeSelectionState dataSource;
    public int doctorId;
    public MutableLiveData<Boolean> booleanLiveData;
    public MutableLiveData<Integer> intLiveData;
    public String phoneNumber;
    public SummaryStateHolder repository;

    public AppointmentEditViewModel(CalendarLogPaths appointmentManager, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.appointmentManager = appointmentManager;
    }

    public final void openAppointmentLink(CalendarLogPaths.CalendarLogEvent calendarLogEvent, boolean isEdit) {
        // The edit flag picks which source the lookup uses. True selects the edit source, false
        // the plain appointment source.
        String logPath = appointmentManager.findLogPath(isEdit ? CalendarLogPaths.AppointmentSource.GALSALIN_APPOINTMENT_EDIT : CalendarLogPaths.AppointmentSource.GALSALIN_APPOINTMENT, calendarLogEvent);
        // A null or empty path skips logging. An unassigned doctorId is logged as "0".
        if (!TextUtils.isEmpty(logPath)) {
            BiLogger.logEventWithIds(logPath, String.valueOf(doctorId), phoneNumber);
        }
    }
}
