/*
 * Acts as the error-dialog listener for FlutterBelvoLorFiltersActivity. When the dialog is
 * dismissed, it sets the view model's errorState back to false and sets errorEvents to null. This
 * undoes the true value that showErrorDialog sets when no error message is found.
 */
package ui.belvolor;

import com.renletix.obnetec.ui.flutter.switch_it.filters.FlutterBelvoLorFiltersActivity;

import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorDialogListener;

public final class RetryCallback implements errordialog.ErrorDialogListener {
    public final FlutterBelvoLorFiltersActivity this$0;

    public RetryCallback(FlutterBelvoLorFiltersActivity flutterBelvoLorFiltersActivity) {
        this.this$0 = flutterBelvoLorFiltersActivity;
    }

    @Override // errordialog.ErrorDialogListener
    public void onDismiss() {
        FlutterBelvoLorFiltersActivity flutterBelvoLorFiltersActivity = this.this$0;
        FlutterBelvoLorFiltersActivity.Companion companion = FlutterBelvoLorFiltersActivity.Companion;
        Intrinsics.checkNotNullParameter(flutterBelvoLorFiltersActivity, "this$0");
        FlutterBelvoLorFiltersViewModel viewModel = flutterBelvoLorFiltersActivity.getViewModel();
        viewModel.errorState.setValue(Boolean.FALSE);
        viewModel.errorEvents.setValue(null);
    }
}
