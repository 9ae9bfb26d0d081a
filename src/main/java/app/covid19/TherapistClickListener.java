/*
 * A third click dispatcher for the vaccination fragment, built like ServiceClickListener: the int
 * given at construction picks one of three branches. Each branch calls ClickTrace.onClickStart,
 * logs a trackEvent code made of a prefix plus 1611, and sets one event on the fragment's
 * AnalyticsViewModel. It ends with onClickEnd in a finally. Branch 1 sends a fixed address on
 * titleEvent, while the others send null signals on closeEvent and retryEvent.
 */
package app.covid19;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.presenter.AnalyticsViewModel;

import okhttp.tracing.ClickTrace;

public final class TherapistClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final VaccinationsFragment f$0;

    public TherapistClickListener(VaccinationsFragment vaccinationsFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = vaccinationsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 and 1 are matched explicitly. Any other id, not only 2, takes the default branch that
        // fires retryEvent.
        switch (this.$r8$classId) {
            case 0:
                VaccinationsFragment vaccinationsFragment = this.f$0;
                VaccinationsFragment.Helper companion = VaccinationsFragment.Helper;
                ClickTrace.onClickStart(view);
                try {
                    // Throws if the listener holds a null fragment, before any tracking happens.
                    Intrinsics.checkNotNullParameter(vaccinationsFragment, "this$0");
                    AnalyticsViewModel servicesViewModel = vaccinationsFragment.getServicesViewModel();
                    // Example: "4246:4247:4297:" concatenated with "1611" gives
                    // 4246:4247:4297:1611.
                    servicesViewModel.trackEvent("4246:4247:4297:".concat("1611"));
                    servicesViewModel.closeEvent.setValue(null);
                    return;
                } finally {
                    // Runs on both return and exception, so every onClickStart gets a matching
                    // onClickEnd.
                    ClickTrace.onClickEnd();
                }
            case 1:
                VaccinationsFragment vaccinationsFragment2 = this.f$0;
                VaccinationsFragment.Helper companion2 = VaccinationsFragment.Helper;
                ClickTrace.onClickStart(view);
                try {
                    Intrinsics.checkNotNullParameter(vaccinationsFragment2, "this$0");
                    AnalyticsViewModel servicesViewModel2 = vaccinationsFragment2.getServicesViewModel();
                    servicesViewModel2.trackEvent("4246:4247:4248:".concat("1611"));
                    // titleEvent carries an address string here, unlike closeEvent and retryEvent,
                    // which carry no data.
                    servicesViewModel2.titleEvent.setValue("https://portal.healthfund.example/transfer/?module=guidetherapist&field=168&test=867900014&authentication=strong");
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
                    servicesViewModel3.trackEvent("4246:4247:4298:".concat("1611"));
                    servicesViewModel3.retryEvent.setValue(null);
                    return;
                } finally {
                    ClickTrace.onClickEnd();
                }
        }
    }
}
