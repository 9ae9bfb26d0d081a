/*
 * Handles three more buttons on the vaccination fragment, built like ServiceClickListener: the
 * constructor's int picks a branch. Each branch logs a trackEvent code ending in 1611 between
 * ClickTrace start and end, then sets one event on the fragment's AnalyticsViewModel. Two branches
 * send a null signal, and the default branch sends a fixed address string.
 */
package app.covid19;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.presenter.AnalyticsViewModel;

import okhttp.tracing.ClickTrace;

public final class ServiceResetClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final VaccinationsFragment f$0;

    public ServiceResetClickListener(VaccinationsFragment vaccinationsFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = vaccinationsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 and 1 are matched explicitly. Any other id runs the default branch, so an
        // unexpected id still sends the address event.
        switch (this.$r8$classId) {
            case 0:
                VaccinationsFragment vaccinationsFragment = this.f$0;
                VaccinationsFragment.Helper companion = VaccinationsFragment.Helper;
                ClickTrace.onClickStart(view);
                try {
                    Intrinsics.checkNotNullParameter(vaccinationsFragment, "this$0");
                    AnalyticsViewModel servicesViewModel = vaccinationsFragment.getServicesViewModel();
                    // Example: case 0 logs 4246:4247:5141:1611.
                    servicesViewModel.trackEvent("4246:4247:5141:".concat("1611"));
                    // refreshEvent and showEvent carry no payload, and null is the signal value.
                    servicesViewModel.refreshEvent.setValue(null);
                    return;
                } finally {
                    // Runs on the return and on any exception from getServicesViewModel or
                    // trackEvent, keeping the ClickTrace calls paired.
                    ClickTrace.onClickEnd();
                }
            case 1:
                VaccinationsFragment vaccinationsFragment2 = this.f$0;
                VaccinationsFragment.Helper companion2 = VaccinationsFragment.Helper;
                ClickTrace.onClickStart(view);
                try {
                    Intrinsics.checkNotNullParameter(vaccinationsFragment2, "this$0");
                    AnalyticsViewModel servicesViewModel2 = vaccinationsFragment2.getServicesViewModel();
                    servicesViewModel2.trackEvent("4246:4247:4250:".concat("1611"));
                    servicesViewModel2.showEvent.setValue(null);
                    return;
                } finally {
                    ClickTrace.onClickEnd();
                }
            default:
                VaccinationsFragment vaccinationsFragment3 = this.f$0;
                VaccinationsFragment.Helper companion3 = VaccinationsFragment.Helper;
                ClickTrace.onClickStart(view);
                try {
                    Intrinsics.checkNotNullParameter(vaccinationsFragment3, "this$0");
                    AnalyticsViewModel servicesViewModel3 = vaccinationsFragment3.getServicesViewModel();
                    // Same tracking code as the default branch of ServiceClickListener, so only
                    // the address that follows distinguishes the two.
                    servicesViewModel3.trackEvent("4246:4247:4264:".concat("1611"));
                    servicesViewModel3.errorEvent.setValue("https://www.healthfund.example/new/eligibilites/4917");
                    return;
                } finally {
                    ClickTrace.onClickEnd();
                }
        }
    }
}
