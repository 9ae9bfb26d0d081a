/*
 * Relays each emitted string, unchanged, into the messageEvent LiveData of the fragment's
 * visit-instructions view model, which is fetched from the fragment on each emission.
 */
package app.appointments.future;

import androidx.lifecycle.Observer;

import app.ui3.ProfileViewModel;

import java.util.Objects;

public final class SearchQueryObserver implements Observer<String>
{
    public final SubsidiaryFutureAppointmentsFragment fragment;

    public SearchQueryObserver(SubsidiaryFutureAppointmentsFragment subsidiaryFutureAppointmentsFragment) {
        this.fragment = subsidiaryFutureAppointmentsFragment;
    }

    /**
     * Forwards each emitted string unchanged to messageEvent. A missing view model throws
     * NullPointerException rather than quietly dropping the value.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(String str) {
        String str2 = str;
        SubsidiaryFutureAppointmentsFragment fragment = this.fragment;
        // A null emission is rejected by the Kotlin null check before the view model is fetched.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str2, "it");
        SubsidiaryFutureAppointmentsFragment.Companion companion = SubsidiaryFutureAppointmentsFragment.Companion;
        ProfileViewModel visitInstructionsViewModel = fragment.getVisitInstructionsViewModel();
        Objects.requireNonNull(visitInstructionsViewModel);
        // LiveData.setValue must run on the main thread, which is where LiveData delivers observer
        // callbacks.
        visitInstructionsViewModel.messageEvent.setValue(str2);
    }
}
