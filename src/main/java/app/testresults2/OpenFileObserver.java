/*
 * Each File it receives is opened with an ACTION_VIEW intent whose data is a FileProvider content
 * URI. Any exception from building the URI or starting the activity is logged and passed to the
 * search view model's handleError with DISMISS_ONLY, so a failed open reaches the error handling
 * path instead of crashing.
 */
package app.testresults2;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import java.io.File;

import app.ui.base.BaseViewModel;

import app.errordialog.ErrorDialogAction;
import timber.log.Timber;

/**
 * Opens the file in an external viewer; a failure is logged and passed to the view model.
 */
public final class OpenFileObserver implements Observer<File> {

    /**
     * Nested test results screen
     */
    public final TestResultsFragment fragment;

    public OpenFileObserver(final TestResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(File file) {
        TestResultsFragment.Companion companion = TestResultsFragment.Companion;
        try {
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for this authority. requireContext throws IllegalStateException when the
            // fragment is detached. The catch block below handles both.
            Intent intent = new Intent("android.intent.action.VIEW", FileProvider.getUriForFile(fragment.requireContext(), "com.renletix.obnetec.fileprovider", file));
            // Without the read grant, the receiving app cannot read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // When no installed app handles the intent, startActivity throws
            // ActivityNotFoundException, and that also lands in the catch.
            fragment.startActivity(intent);
        } catch (Exception exception) {

            String tag = "Covid19TestResultsFragment";

            // The same exception is logged twice under this tag, at two different priorities.
            Timber.tag(tag).log(Log.WARN, exception);
            Timber.tag(tag).log(40, exception);

            ErrorDialogAction dismiss = ErrorDialogAction.DISMISS_ONLY;
            BaseViewModel viewModel = fragment.getSearchViewModel();
            viewModel.getClass();
            viewModel.handleError(exception, dismiss);
        }
    }
}
