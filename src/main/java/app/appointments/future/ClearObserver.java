package app.appointments.future;

import androidx.lifecycle.Observer;

public final class ClearObserver implements Observer<Void>
{
    public final SubsidiaryFutureAppointmentsFragment fragment;

    public ClearObserver(SubsidiaryFutureAppointmentsFragment subsidiaryFutureAppointmentsFragment) {
        this.fragment = subsidiaryFutureAppointmentsFragment;
    }

    /**
     * The emitted value is ignored. Every emission pushes null into the view model's dismissEvent,
     * which notifies its observers.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Void value) {
        SubsidiaryFutureAppointmentsFragment fragment = this.fragment;
        SubsidiaryFutureAppointmentsFragment.Companion companion = SubsidiaryFutureAppointmentsFragment.Companion;
        fragment.getVisitInstructionsViewModel().dismissEvent.setValue(null);
    }
}
