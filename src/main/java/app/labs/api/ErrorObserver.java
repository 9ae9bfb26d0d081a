/*
 * Reacts to an error event that arrives as a pair of a throwable and a flag. It turns off the view
 * model's loading state, then passes the throwable to the view model's error handling.
 */
package app.labs.api;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity;

import app.errordialog.ErrorDialogAction;

public final class ErrorObserver implements Observer<kotlin.Pair<? extends Throwable, ? extends Boolean>> {
    public final LabResultsHostActivity activity;

    public ErrorObserver(LabResultsHostActivity labResultsHostActivity) {
        this.activity = labResultsHostActivity;
    }

    @Override
    public final void onChanged(kotlin.Pair<? extends Throwable, ? extends Boolean> eventPair) {
        LabResultsViewModel resultsViewModel = this.activity.getResultsViewModel();
        Throwable th = eventPair.getFirst();
        Boolean bool = eventPair.getSecond();
        resultsViewModel.isLoading.setValue(false);
        // A true flag makes the error dialog close the activity; false only dismisses the dialog
        // and keeps the screen open.
        if (bool.booleanValue()) {
            resultsViewModel.handleError(th, ErrorDialogAction.EXIT_ACTIVITY);
        } else {
            resultsViewModel.handleError(th, ErrorDialogAction.DISMISS_ONLY);
        }
    }
}
