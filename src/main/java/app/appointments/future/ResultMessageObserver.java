/*
 * Routes each emitted ProviderSite to the fragment's visit-instructions view model. The site's URL
 * goes to one of two LiveData events, chosen by its openInApp flag. The view model is read from
 * the fragment on every emission.
 */
package app.appointments.future;

import androidx.lifecycle.Observer;

import app.ui3.ProfileViewModel;

import links.ProviderSite;

import java.util.Objects;

public final class ResultMessageObserver implements Observer<ProviderSite>
{
    public final SubsidiaryFutureAppointmentsFragment fragment;

    public ResultMessageObserver(SubsidiaryFutureAppointmentsFragment subsidiaryFutureAppointmentsFragment) {
        this.fragment = subsidiaryFutureAppointmentsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(ProviderSite providerSite) {
        ProviderSite providerSite2 = providerSite;
        SubsidiaryFutureAppointmentsFragment fragment = this.fragment;
        // A null ProviderSite fails this Kotlin check with an exception before openInApp is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(providerSite2, "it");
        SubsidiaryFutureAppointmentsFragment.Companion companion = SubsidiaryFutureAppointmentsFragment.Companion;
        ProfileViewModel visitInstructionsViewModel = fragment.getVisitInstructionsViewModel();
        // A null view model fails here with NullPointerException, before either event is touched,
        // so neither event receives the URL.
        Objects.requireNonNull(visitInstructionsViewModel);
        // openInApp picks the event. When true, the URL goes to openInAppLinkEvent; when false, it
        // goes to messageEvent. Exactly one of the two fires per emission.
        if (providerSite2.openInApp) {
            visitInstructionsViewModel.openInAppLinkEvent.setValue(providerSite2.url);
        } else {
            visitInstructionsViewModel.messageEvent.setValue(providerSite2.url);
        }
    }
}
