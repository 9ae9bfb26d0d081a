package app.bubbles2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

public final class FocusTitleObserver implements Observer<Void> {
    public final BubbleSelectionFragment fragment;

    public FocusTitleObserver(BubbleSelectionFragment bubbleSelectionFragment) {
        this.fragment = bubbleSelectionFragment;
    }

    @Override
    public final void onChanged(Void unused) {
        BubbleSelectionFragment bubbleSelectionFragment = this.fragment;
        // The listener must be a MainActivity, or the cast throws.
        MainActivity activity = (MainActivity) bubbleSelectionFragment.listener;
        // Hide the activity's content from accessibility services while the selection is shown
        if (activity.isAccessibilityEnabled) {
            // This hides these views and all their descendants. BubblesToggleObserver sets them
            // back to 1 when a selection is applied.
            activity.headerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            activity.scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
        ((TextView) bubbleSelectionFragment.requireView().findViewById(R.id.tvTitle)).requestFocus();
    }
}
