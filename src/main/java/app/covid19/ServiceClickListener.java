/*
 * Dispatches clicks on four of the vaccination screen's buttons to the fragment's
 * AnalyticsViewModel, with the constructor's int choosing the branch. Each branch first logs a
 * trackEvent code, made by appending 1611 to a branch-specific prefix. It then sets one value on
 * one of the view model's event holders. ClickTrace start and end calls bracket every branch so
 * they stay paired.
 */
package app.covid19;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.presenter.AnalyticsViewModel;

import okhttp.tracing.ClickTrace;

import vaccination.CertificateType;

public final class ServiceClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. 0, 1 and 2 are matched explicitly, and every other value,
     * including negative ones, falls to the default branch.
     */
    public final int $r8$classId;
    public final VaccinationsFragment f$0;

    public ServiceClickListener(VaccinationsFragment vaccinationsFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = vaccinationsFragment;
    }

    // Each id is a separate click handler of the fragment; every click is tracked first.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                VaccinationsFragment vaccinationsFragment = this.f$0;
                VaccinationsFragment.Helper companion = VaccinationsFragment.Helper;
                // onClickStart runs before the try, so the matching onClickEnd in finally only
                // runs once a start has been recorded.
                ClickTrace.onClickStart(view);
                try {
                    // Throws if the listener was built with a null fragment, before the view model
                    // is touched.
                    Intrinsics.checkNotNullParameter(vaccinationsFragment, "this$0");
                    AnalyticsViewModel servicesViewModel = vaccinationsFragment.getServicesViewModel();
                    // Example: the prefix plus "1611" gives the code 4246:4247:4315:1611.
                    servicesViewModel.trackEvent("4246:4247:4315:".concat("1611"));
                    // Case 0 sends an enum value, unlike the other branches, which send an address
                    // string or null.
                    servicesViewModel.analyticsEvents.setValue(CertificateType.VACCINATION_CERTIFICATE);
                    return;
                } finally {
                    ClickTrace.onClickEnd();
                }
            case 1:
                VaccinationsFragment vaccinationsFragment2 = this.f$0;
                VaccinationsFragment.Helper companion2 = VaccinationsFragment.Helper;
                ClickTrace.onClickStart(view);
                try {
                    Intrinsics.checkNotNullParameter(vaccinationsFragment2, "this$0");
                    AnalyticsViewModel servicesViewModel2 = vaccinationsFragment2.getServicesViewModel();
                    servicesViewModel2.trackEvent("4246:4247:4289:".concat("1611"));
                    servicesViewModel2.messageEvent.setValue("https://portal.healthfund.example/transfer/?module=guidetherapist&field=021&object_type=_3&authentication=weak");
                    return;
                } finally {
                    ClickTrace.onClickEnd();
                }
            case 2:
                VaccinationsFragment vaccinationsFragment3 = this.f$0;
                VaccinationsFragment.Helper companion3 = VaccinationsFragment.Helper;
                ClickTrace.onClickStart(view);
                try {
                    Intrinsics.checkNotNullParameter(vaccinationsFragment3, "this$0");
                    AnalyticsViewModel servicesViewModel3 = vaccinationsFragment3.getServicesViewModel();
                    servicesViewModel3.trackEvent("4246:4247:4244:".concat("1611"));
                    // hideEvent carries no data, so null is only the signal here.
                    servicesViewModel3.hideEvent.setValue(null);
                    return;
                } finally {
                    ClickTrace.onClickEnd();
                }
            default:
                VaccinationsFragment vaccinationsFragment4 = this.f$0;
                VaccinationsFragment.Helper companion4 = VaccinationsFragment.Helper;
                ClickTrace.onClickStart(view);
                try {
                    Intrinsics.checkNotNullParameter(vaccinationsFragment4, "this$0");
                    AnalyticsViewModel servicesViewModel4 = vaccinationsFragment4.getServicesViewModel();
                    servicesViewModel4.trackEvent("4246:4247:4264:".concat("1611"));
                    // This default branch uses the same tracking prefix as the default branch of
                    // ServiceResetClickListener. Only the address sent differs, so the logged
                    // event alone cannot tell the two clicks apart.
                    servicesViewModel4.errorEvent.setValue("https://www.healthfund.example/new/eligibilites/5462");
                    return;
                } finally {
                    ClickTrace.onClickEnd();
                }
        }
    }
}
