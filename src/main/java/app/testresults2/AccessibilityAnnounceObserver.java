package app.testresults2;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Announces the received text for accessibility through the fragment's view.
 */
public final class AccessibilityAnnounceObserver implements Observer<String> {

    /**
     * Nested test results screen
     */
    public final TestResultsFragment fragment;

    public AccessibilityAnnounceObserver(final TestResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String it) {
        // getView() is null before the view is created and after it is destroyed; the announcement
        // is then dropped.
        View view = fragment.getView();
        if (view != null) {
            view.announceForAccessibility(it);
        }
    }
}
