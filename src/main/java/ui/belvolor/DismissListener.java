/*
 * Handles dialog dismissal for FlutterBelvoLorFiltersActivity by telling the activity's view model
 * which dialog closed. The int passed to the constructor picks the branch: 0 closes the
 * error-message dialog, and any other value closes the belvoLor message dialog. Both branches then
 * set errorEvents to null.
 */
package ui.belvolor;

import android.content.DialogInterface;

import com.renletix.obnetec.ui.flutter.switch_it.filters.FlutterBelvoLorFiltersActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int $r8$classId;
    public final FlutterBelvoLorFiltersActivity f$0;

    public DismissListener(FlutterBelvoLorFiltersActivity flutterBelvoLorFiltersActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = flutterBelvoLorFiltersActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        FlutterBelvoLorFiltersViewModel viewModel2;
        FlutterBelvoLorFiltersViewModel viewModel22;
        // The branch is fixed for each instance, so an id of 2 or -1 takes the default branch just
        // as 1 does.
        switch (this.$r8$classId) {
            case 0:
                FlutterBelvoLorFiltersActivity flutterBelvoLorFiltersActivity = this.f$0;
                FlutterBelvoLorFiltersActivity.Companion launcher = FlutterBelvoLorFiltersActivity.Companion;
                Intrinsics.checkNotNullParameter(flutterBelvoLorFiltersActivity, "this$0");
                viewModel2 = flutterBelvoLorFiltersActivity.getViewModel();
                // Passing false only sets errorMessages to null, so an observer that skips null
                // values opens no new dialog. errorState is left as it was.
                viewModel2.showErrorDialog(false);
                viewModel2.errorEvents.setValue(null);
                return;
            default:
                FlutterBelvoLorFiltersActivity flutterBelvoLorFiltersActivity2 = this.f$0;
                FlutterBelvoLorFiltersActivity.Companion launcher2 = FlutterBelvoLorFiltersActivity.Companion;
                Intrinsics.checkNotNullParameter(flutterBelvoLorFiltersActivity2, "this$0");
                viewModel22 = flutterBelvoLorFiltersActivity2.getViewModel();
                viewModel22.showBelvoLorDialog(false);
                viewModel22.errorEvents.setValue(null);
                return;
        }
    }
}
