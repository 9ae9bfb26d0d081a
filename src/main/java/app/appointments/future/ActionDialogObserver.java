/*
 * Observes a LiveData of appointment entities and, for each emission, calls
 * CalendarManager.addEvent with the entity's start time, end time, title and location, the hosting
 * fragment's activity, and a callback built on that fragment.
 */
package app.appointments.future;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.appointment4.AppointmentCalendarEntity;
import app.calendar.CalendarManager;

public final class ActionDialogObserver implements Observer<AppointmentCalendarEntity>
{
    public final SubsidiaryFutureAppointmentsFragment fragment;

    public ActionDialogObserver(SubsidiaryFutureAppointmentsFragment subsidiaryFutureAppointmentsFragment) {
        this.fragment = subsidiaryFutureAppointmentsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final AppointmentCalendarEntity appointmentCalendarEntity) {
        final AppointmentCalendarEntity appointmentCalendarEntity2 = appointmentCalendarEntity;
        final SubsidiaryFutureAppointmentsFragment fragment = this.fragment;
        // Kotlin's null check throws on a null emission, so a null entity never reaches addEvent.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appointmentCalendarEntity2, "it");
        SubsidiaryFutureAppointmentsFragment.Companion companion = SubsidiaryFutureAppointmentsFragment.Companion;
        // requireActivity throws when the fragment is not attached to an activity, so an emission
        // after detachment fails with an exception rather than being skipped.
        FragmentActivity requireActivity = fragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Each emission builds a new CalendarResultCallback around the fragment, and this observer
        // does not keep it.
        CalendarManager.addEvent(requireActivity, appointmentCalendarEntity2.startTime, appointmentCalendarEntity2.endTime, appointmentCalendarEntity2.title, appointmentCalendarEntity2.location, new CalendarResultCallback(fragment));
    }
}
